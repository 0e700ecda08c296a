/*
 * Holds a tap's product, dates, total and spent volume; getRemainder subtracts spent from total,
 * and getVolumeColor maps that remainder onto a blend of two given ARGB colours. Wrapper boxes
 * taps so toString yields a numbered label.
 */
package ru.evvitra.core.data.bo.marking;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Tap implements Serializable {
    public String id;
    public Long number;
    public String productId;
    public String productName;
    public Date connectDate;
    public Date expirationDate;
    public double volume;
    public double volumeSpent;
    public String mark;

    /**
     * Only productId decides this: null or empty means not connected, whatever the other fields
     * hold.
     */
    public boolean isConnected() {
        return !TextUtils.isEmpty(productId);
    }

    /**
     * Goes negative when volumeSpent exceeds volume; getVolumeColor clamps that to zero.
     */
    public double getRemainder() {
        return volume - volumeSpent;
    }

    public int getVolumeColor(int fullColor, int emptyColor) {
        double remainderVolume = getRemainder() < 0 ? 0 : getRemainder();
        // Non-positive volume gives 0, meaning pure emptyColor, and avoids dividing by zero.
        float remainderVolumePercent = (float) (volume <= 0 ? 0 : remainderVolume / volume);
        // Scaling by 1.5 keeps fullColor for the top third: volume 100, remainder 40 gives 0.6, so
        // a ratio of 0.4 toward emptyColor, while remainder 70 caps at 1.0.
        remainderVolumePercent = remainderVolumePercent * 1.5f;
        remainderVolumePercent = remainderVolumePercent > 1.0f ? 1.0f : remainderVolumePercent;
        return  ColorUtils.blendARGB(fullColor, emptyColor, 1 - remainderVolumePercent);
    }


    public static class Wrapper {
        public Tap tap;

        public Wrapper(Tap tap) {
            this.tap = tap;
        }

        /**
         * Null input returns null rather than an empty list; each tap keeps its position.
         */
        public static List<Wrapper> fromList(List<Tap> taps) {
            if (taps == null) {
                return null;
            }

            List<Wrapper> result = new ArrayList<>();
            for (Tap tap : taps) {
                result.add(new Wrapper(tap));
            }
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            // A null number prints as the text null.
            return String.format("Кран №%s", tap.number);
        }
    }
}
