/*
 * Stand-in for FragNav's FragNavSwitchController (com.ncapdevi:frag-nav, served by no registry
 * here): told to switch tab when the controller's tab history moves to another tab.
 */
package com.ncapdevi.fragnav;

public interface FragNavSwitchController {
    void switchTab(int index, FragNavTransactionOptions transactionOptions);
}
