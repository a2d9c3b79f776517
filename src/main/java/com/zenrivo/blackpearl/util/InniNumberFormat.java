/*
 * Static formatters turning sizes, counts, ratios and durations into short display strings: sizes
 * step by powers of 1024, counts by powers of 1000 with the suffixes jt and rb, or Rb, Jt and
 * Milyar, and rankFormat builds on getFormatNumber's dotted grouping. Null or zero inputs to the
 * null-checked methods give "0" or "0B".
 */
package com.zenrivo.blackpearl.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class InniNumberFormat {

    public static String formatFileSize(Long size) {
        // "#.00" keeps two decimals: 512 gives "512.00B", 1536 gives "1.50KB".
        final DecimalFormat df = new DecimalFormat("#.00");

        if (size != null && size != 0) {
            if (size < 1024) {
                return df.format((double) size) + "B";
            } else if (size < 1024 * 1024) {
                return df.format(size / 1024d) + "KB";
            } else if (size < 1024 * 1024 * 1024) {
                return df.format(size / (1024d * 1024)) + "MB";
            } else {
                return df.format(size / (1024d * 1024 * 1024)) + "GB";
            }
        } else {
            return "0B";
        }
    }

    public static String formatNum(int num) {
        int million, thousand, hundred;
        // The decimal is the remainder truncated to hundred-thousands: 2,350,000 gives "2.3jt",
        // 2,050,000 gives "2.0jt", and exactly 2,000,000 gives "2jt".
        million = num / 1000000;
        if (million > 0) {
            thousand = num % 1000000;
            if (thousand > 0) {
                if (thousand < 10000) {
                    return String.format("%d.0jt", million);
                } else if (thousand < 100000) {
                    return String.format("%d.0jt", million);
                } else {
                    hundred = thousand / 100000;
                    return String.format("%d.%djt", million, hundred);
                }
            } else {
                return String.format("%djt", million);
            }
        } else {
            // Thousands follow the same rule with rb: 1,250 gives "1.2rb", 1,050 gives "1.0rb",
            // 3,000 gives "3rb"; anything under 1,000 prints as is.
            thousand = num / 1000;
            if (thousand > 0) {
                hundred = num % 1000;
                if (hundred > 0) {
                    if (hundred < 10) {
                        return String.format("%d.0rb", thousand);
                    } else if (hundred < 100) {
                        return String.format("%d.0rb", thousand);
                    } else {
                        hundred /= 100;
                        return String.format("%d.%drb", thousand, hundred);
                    }
                } else {
                    return String.format("%drb", thousand);
                }
            } else {
                return String.valueOf(num);
            }
        }
    }

    public static String getFormatNumber(Double num) {
        String formattedNumber = "0";
        if (num != null && num != 0) {
            Double result = Math.floor(num);

            // Beyond ±999 the floored value is comma-grouped, then commas become dots: 12,345.7
            // gives "12.345"; smaller values print as a whole number, so 45.9 gives "45".
            if (result > 999 || result < -999) {
                Double d = Double.parseDouble(result.toString());
                DecimalFormat myFormatter = new DecimalFormat("####,000");
                formattedNumber = myFormatter.format(d);
            } else {
                formattedNumber = String.valueOf(result.intValue());
            }

            formattedNumber = formattedNumber.replace(",", ".");
        }

        return formattedNumber;
    }

    public static String getFormatWorkCount(Long workCount) {
        if (workCount != null && workCount > 0) {
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            // HALF_EVEN to one decimal: 1,250 is exactly 1.25 thousand and rounds to "1.2", then
            // '.' becomes ',' for "1,2 Rb"; 2,500,000 gives "2,5 Jt".
            decimalFormat.setRoundingMode(RoundingMode.HALF_EVEN);

            StringBuilder formatCount = new StringBuilder();

            if (workCount < 1000) {
                formatCount.append(workCount);
            } else if (workCount < 1000000) {
                String format = decimalFormat.format(workCount / 1000D);
                formatCount.append(format);
                formatCount.append(" Rb");
            } else if (workCount < 1000000000) {
                String format = decimalFormat.format(workCount / 1000000D);
                formatCount.append(format);
                formatCount.append(" Jt");
            } else {
                String format = decimalFormat.format(workCount / 1000000000D);
                formatCount.append(format);
                formatCount.append(" Milyar");
            }
            return formatCount.toString().replace('.', ',');
        } else
            return "0";
    }

    public static String getPercentage(Double percentage) {
        NumberFormat decimalFormat = NumberFormat.getPercentInstance();
        // The percent format multiplies by 100 and keeps up to two decimals, so 0.125 gives
        // "12.5%" in locales using those symbols.
        decimalFormat.setMaximumFractionDigits(2);
        return decimalFormat.format(percentage);
    }

    public static String rankFormat(Double rankCount) {
        String formatRank = "0";
        if (rankCount != null && rankCount != 0) {
            // Above ten million the value is cut to whole thousands plus k: 12,345,678 gives
            // "12345k".
            if (rankCount > 10000000) {
                formatRank = (int) (rankCount / 1000) + "k";
            } else {
                formatRank = getFormatNumber(rankCount);
            }
        }
        return formatRank;
    }

    public static String timeFormat(Long second) {
        // Leftover seconds are dropped and a zero hour omitted: 3,725 seconds gives "1h2m", 59
        // gives "0m".
        long hour = second / 3600;
        long minute = (second - hour * 3600) / 60;

        StringBuilder timeBuilder = new StringBuilder();

        if (hour > 0) {
            timeBuilder.append(hour);
            timeBuilder.append("h");
        }

        timeBuilder.append(minute);
        timeBuilder.append("m");

        return timeBuilder.toString();
    }

}
