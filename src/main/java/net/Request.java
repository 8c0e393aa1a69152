package net;

/**
 * What request.ResultListener's createRequest and createDefaultRequest hand back (a
 * request.MetadataBuilder).
 */
public interface Request {
}
