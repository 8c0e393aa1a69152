/*
 * Empty interface with no members to implement.
 */
package helper;

public interface Tagged {}
