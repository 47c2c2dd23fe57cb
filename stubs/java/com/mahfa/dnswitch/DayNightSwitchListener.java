/*
 * Stand-in for DayNightSwitch's listener (com.mahfa.dnswitch, served by no registry here).
 */
package com.mahfa.dnswitch;

public interface DayNightSwitchListener {
    void onSwitch(boolean is_night);
}
