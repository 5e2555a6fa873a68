package com.welrovio.utilslib;

import static org.junit.Assert.assertEquals;

import com.dc.study.modle.Subject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/**
 * The small rules later screens rest on: countdowns, dates, money, counts and JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void countdownAndDates() {
        assertEquals("01:02:05", DateTimeUtils.getCutdownTime(3725));
        assertEquals("00:00:59", DateTimeUtils.getCutdownTime(59));
        assertEquals("100:00:00", DateTimeUtils.getCutdownTime(360000));
        long time = DateTimeUtils.getTime("2024-03-05 08:09:10");
        assertEquals("2024-03-05 08:09", DateTimeUtils.getFormatDateTime(time, "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void bigDecimalsAndNumbers() {
        assertEquals("12.5", BigDecimalUtils.getString(new BigDecimal("12.500"), ""));
        assertEquals("0", BigDecimalUtils.getString(new BigDecimal("0.00"), null));
        assertEquals("--", BigDecimalUtils.getString(null, "--"));
        assertEquals(new BigDecimal("2.00"), BigDecimalUtils.keepNumberBit(new BigDecimal(19998), 2));
        assertEquals(0, BigDecimalUtils.compareTo("1.0", "1"));
        assertEquals(-1, BigDecimalUtils.compareTo("0.99", "1"));
        assertEquals("9999", NumberUtil.getHaveUnitNum(9999));
        assertEquals("3万", NumberUtil.getHaveUnitNum(35000));
    }

    @Test
    public void jsonRoundTripOfAGenericList() {
        List<Subject> subjects = JsonParser.fromJson("[{\"id\":7,\"type\":2,\"title\":\"t\"}]",
                new TypeToken<List<Subject>>() {}.getType());
        assertEquals(7, subjects.get(0).getId());
        assertEquals("[{\"id\":7,\"title\":\"t\",\"type\":2}]", JsonParser.toJson(subjects));
    }
}
