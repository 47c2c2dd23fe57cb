/*
 * Stand-in for FragNav's FragNavSwitchController (com.ncapdevi:frag-nav, served by no registry
 * here): the callback type that the controller's builder takes; this stand-in never calls it.
 */
package com.ncapdevi.fragnav;

public interface FragNavSwitchController {
    void switchTab(int index, FragNavTransactionOptions transactionOptions);
}
