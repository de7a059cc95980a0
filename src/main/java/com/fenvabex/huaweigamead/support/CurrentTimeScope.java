package com.fenvabex.huaweigamead.support;

import java.util.Calendar;

public class CurrentTimeScope {

    /**
     * Whether now lies within [begin, end], both ends included, counted in minutes of the day. An
     * end hour of 24 runs past midnight: (23, 59, 24, 1) covers 23:59 to 00:01.
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMinute, int endHour, int endMinute) {
        Calendar calendar = Calendar.getInstance();
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int begin = beginHour * 60 + beginMinute;
        int end = endHour * 60 + endMinute;
        if (end >= 24 * 60) {
            return now >= begin || now <= end - 24 * 60;
        }
        return now >= begin && now <= end;
    }
}
