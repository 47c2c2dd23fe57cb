/*
 * Stand-in for FragNav's FragNavTransactionOptions (com.ncapdevi:frag-nav, served by no registry
 * here): the transition that the controller's fragment transactions use.
 */
package com.ncapdevi.fragnav;

public class FragNavTransactionOptions {

    final int transition;

    private FragNavTransactionOptions(Builder builder) {
        transition = builder.transition;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int transition;

        public Builder transition(int transition) {
            this.transition = transition;
            return this;
        }

        public FragNavTransactionOptions build() {
            return new FragNavTransactionOptions(this);
        }
    }
}
