package com.fenvabex.huaweigamead.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

/** Scopes built around the current time, in minutes of the day. */
public class CurrentTimeScopeTest {

    private static boolean inScope(int begin, int end) {
        return CurrentTimeScope.isCurrentInTimeScope(begin / 60, begin % 60, end / 60, end % 60);
    }

    private static boolean inScopePastMidnight(int begin, int endMinute) {
        return CurrentTimeScope.isCurrentInTimeScope(begin / 60, begin % 60, 24, endMinute);
    }

    @Test
    public void nowIsInsideItsScopeAndOutsideOthersAlsoPastMidnight() {
        Calendar calendar = Calendar.getInstance();
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

        assertTrue(inScope(now - 2, now + 2));
        assertFalse(inScope(now + 3, now + 5));
        assertFalse(inScope(now - 5, now - 3));
        // an end hour of 24 runs past midnight, into the next day's first minutes
        assertTrue(inScopePastMidnight(23 * 60 + 59, now + 2));
        assertTrue(inScopePastMidnight(now - 2, 0));
        assertFalse(inScopePastMidnight(now + 3, now - 3));
    }
}
