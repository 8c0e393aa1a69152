package com.ironsource.mediationsdk.adunit.adapter.utility;

/** Stand-in for IronSource's ad info (see IronSource): an empty ad. */
public class AdInfo {
}
