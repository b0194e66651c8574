package com.ironsource.mediationsdk.model;

/**
 * Stand-in for IronSource's rewarded placement (see IronSource); the app reads nothing from it.
 */
public class Placement {
}
