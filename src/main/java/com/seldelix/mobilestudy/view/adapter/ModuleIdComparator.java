package com.seldelix.mobilestudy.view.adapter;

import com.seldelix.config.Configuration;

import java.util.Comparator;

/**
 * Orders Configuration items by head id; for items that fail the cast or have a null head or id,
 * it prints the error and reports them equal.
 */
public class ModuleIdComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {

        int val = 0;

        try {

            Configuration leftConfig = (Configuration) lhs;
            Configuration rightConfig = (Configuration) rhs;

            // Ordered by the natural order of the id's own type; a failed cast or a null head or
            // id throws and ends here.
            val = leftConfig.getHead().getId().compareTo(rightConfig.getHead().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 0 after a failure, so such items compare equal to everything.
        return val;
    }
}
