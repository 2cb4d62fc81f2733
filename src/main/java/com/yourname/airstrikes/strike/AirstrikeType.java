/*
 * Strike kinds that AirstrikeManager uses to pick which aircraft to spawn.
 */
package com.yourname.airstrikes.strike;

public enum AirstrikeType { REGULAR, NUCLEAR, STRAFE }
