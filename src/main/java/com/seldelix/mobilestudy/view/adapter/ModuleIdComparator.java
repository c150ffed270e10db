package com.seldelix.mobilestudy.view.adapter;

import com.seldelix.config.Configuration2;

import java.util.Comparator;

/**
 * Orders Configuration2 items by head id; for items that fail the cast or have a null head or id,
 * it prints the error and reports them equal.
 */
public class ModuleIdComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {

        int val = 0;

        try {

            Configuration2 leftConfig = (Configuration2) lhs;
            Configuration2 rightConfig = (Configuration2) rhs;

            val = leftConfig.getHead().getId().compareTo(rightConfig.getHead().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return val;
    }
}
