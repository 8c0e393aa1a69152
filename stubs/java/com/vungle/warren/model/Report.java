package com.vungle.warren.model;

// Stand-in for the Vungle SDK 6 (com.vungle.warren), not served: only what the ad-quality bridge uses.
public class Report {
}
