package tai.mengzhu.circle.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import tai.mengzhu.circle.App;

public class AssetUtils {
  /**
   * Returns the asset text with line breaks removed; a missing file gives an empty string.
   */
  public static String readAsset(String file) {
    StringBuffer stringBuffer = new StringBuffer();
    try (InputStreamReader reader = new InputStreamReader(App.getInstance().getAssets().open(file));
         BufferedReader bufferedReader = new BufferedReader(reader)) {
      String line;
      while ((line = bufferedReader.readLine()) != null) {
        stringBuffer.append(line);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return stringBuffer.toString();
  }

}
