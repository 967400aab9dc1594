/*
 * Holds shared static values: a pass percentage of 85, four fixed 32-character hex strings, and a
 * date-time pattern string.
 */
package app.progress;

public abstract class AppConstants {

  public static final Integer passPercent = 85;


  public static final String[] hexCodes = new String[]{
      "87BA74160C755CF76FEA3C0B57E182AE",
      "D3E5030AAB8EC6CA7D29728E2763B342",
      "B2BCAB6F9749B31F62C61C33B2DD3D0A",
      "5E27B156DDEF3F809C64EB69DBDDE367"
  };

  public static String dateFormat = "yyyy-MM-dd HH:mm:ss";
}
