/*
 * Stand-in for FragNav's FragNavController (com.ncapdevi:frag-nav, served by no registry here):
 * one stack of fragments for each tab, all in one container. Switching tabs hides the current
 * stack's top and shows the other's; pushing puts a fragment on the current stack, popping takes
 * it off again; the stacks are saved in the activity's state and found again by their tags.
 */
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragNavController {

    public static final int DETACH = 0;
    public static final int HIDE = 1;
    public static final int DETACH_ON_NAVIGATE_HIDE_ON_SWITCH = 2;

    private static final String STATE_TAB = "fragnav_tab";
    private static final String STATE_STACK = "fragnav_stack_";
    private static final String STATE_COUNT = "fragnav_count";

    public enum TransactionType {
        PUSH, POP
    }

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Builder builder;
    private final List<List<String>> stacks = new ArrayList<>();
    private int currentTab;
    private int tagCount;

    private FragNavController(Builder builder) {
        this.builder = builder;
        this.fragmentManager = builder.fragmentManager;
        this.containerId = builder.containerId;
        Bundle state = builder.savedInstanceState;
        for (int i = 0; i < builder.numberOfTabs; i++) {
            ArrayList<String> saved = state == null ? null : state.getStringArrayList(STATE_STACK + i);
            stacks.add(saved == null ? new ArrayList<>() : saved);
        }
        if (state != null && state.containsKey(STATE_TAB)) {
            currentTab = state.getInt(STATE_TAB);
            tagCount = state.getInt(STATE_COUNT);
        } else {
            FragmentTransaction transaction = begin();
            Fragment root = addRoot(transaction, 0);
            transaction.commit();
            executePendingTransactions();
            notifyTab(root, 0);
        }
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    private FragmentTransaction begin() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (builder.transactionOptions != null)
            transaction.setTransition(builder.transactionOptions.transition);
        return transaction;
    }

    private Fragment addRoot(FragmentTransaction transaction, int index) {
        Fragment root = builder.rootFragmentListener.getRootFragment(index);
        add(transaction, index, root);
        return root;
    }

    private void add(FragmentTransaction transaction, int index, Fragment fragment) {
        String tag = "fragnav_" + index + "_" + (tagCount++);
        transaction.add(containerId, fragment, tag);
        stacks.get(index).add(tag);
    }

    private void putAway(FragmentTransaction transaction, Fragment fragment, boolean switching) {
        if (fragment == null)
            return;
        int strategy = builder.hideStrategy;
        if (strategy == HIDE || (strategy == DETACH_ON_NAVIGATE_HIDE_ON_SWITCH && switching))
            transaction.hide(fragment);
        else
            transaction.detach(fragment);
    }

    private void bringBack(FragmentTransaction transaction, Fragment fragment) {
        if (fragment.isDetached())
            transaction.attach(fragment);
        transaction.show(fragment);
    }

    public Fragment getCurrentFrag() {
        List<String> stack = stacks.get(currentTab);
        return stack.isEmpty() ? null : fragmentManager.findFragmentByTag(stack.get(stack.size() - 1));
    }

    public int getCurrentStackIndex() {
        return currentTab;
    }

    public void switchTab(int index) {
        if (index == currentTab)
            return;
        FragmentTransaction transaction = begin();
        putAway(transaction, getCurrentFrag(), true);
        currentTab = index;
        Fragment fragment = getCurrentFrag();
        if (fragment == null)
            fragment = addRoot(transaction, index);
        else
            bringBack(transaction, fragment);
        transaction.commit();
        executePendingTransactions();
        notifyTab(fragment, index);
    }

    public void pushFragment(Fragment fragment) {
        FragmentTransaction transaction = begin();
        putAway(transaction, getCurrentFrag(), false);
        add(transaction, currentTab, fragment);
        transaction.commit();
        executePendingTransactions();
        if (builder.transactionListener != null)
            builder.transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
    }

    /**
     * Takes the top fragment off the current tab's stack; false when only the root is left.
     */
    public boolean popFragment() {
        List<String> stack = stacks.get(currentTab);
        if (stack.size() <= 1)
            return false;
        FragmentTransaction transaction = begin();
        Fragment top = getCurrentFrag();
        if (top != null)
            transaction.remove(top);
        stack.remove(stack.size() - 1);
        Fragment fragment = getCurrentFrag();
        bringBack(transaction, fragment);
        transaction.commit();
        executePendingTransactions();
        if (builder.transactionListener != null)
            builder.transactionListener.onFragmentTransaction(fragment, TransactionType.POP);
        return true;
    }

    public void executePendingTransactions() {
        fragmentManager.executePendingTransactions();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_TAB, currentTab);
        outState.putInt(STATE_COUNT, tagCount);
        for (int i = 0; i < stacks.size(); i++) {
            outState.putStringArrayList(STATE_STACK + i, new ArrayList<>(stacks.get(i)));
        }
    }

    private void notifyTab(Fragment fragment, int index) {
        if (builder.transactionListener != null)
            builder.transactionListener.onTabTransaction(fragment, index);
    }

    public static class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private RootFragmentListener rootFragmentListener;
        private int numberOfTabs;
        private TransactionListener transactionListener;
        private FragNavTransactionOptions transactionOptions;
        private int hideStrategy = DETACH;

        private Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder rootFragmentListener(RootFragmentListener rootFragmentListener, int numberOfTabs) {
            this.rootFragmentListener = rootFragmentListener;
            this.numberOfTabs = numberOfTabs;
            return this;
        }

        public Builder transactionListener(TransactionListener transactionListener) {
            this.transactionListener = transactionListener;
            return this;
        }

        /**
         * Only the transition from these options is applied in this stub, while FragNav also
         * applies the custom animations the options carry.
         */
        public Builder defaultTransactionOptions(FragNavTransactionOptions transactionOptions) {
            this.transactionOptions = transactionOptions;
            return this;
        }

        /**
         * The switch controller is dropped in this stub, while FragNav keeps it to change tabs
         * itself when going back through tab history, which this stub does not track.
         */
        public Builder switchController(FragNavSwitchController switchController) {
            return this;
        }

        public Builder fragmentHideStrategy(int hideStrategy) {
            this.hideStrategy = hideStrategy;
            return this;
        }

        public FragNavController build() {
            return new FragNavController(this);
        }
    }
}
