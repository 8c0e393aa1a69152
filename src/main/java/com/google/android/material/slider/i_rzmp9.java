/*
 * Empty interface that declares no methods, so implementing it imposes no contract.
 */
package com.google.android.material.slider;

public interface i_rzmp9 {
}
