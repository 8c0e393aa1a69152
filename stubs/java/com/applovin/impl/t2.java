package com.applovin.impl;

/**
 * Stand-in for an AppLovin SDK internal that the app's merged runnable passes along with a
 * full-screen ad event; it carries nothing here.
 */
public class t2 {
}
