/*
 * Reads an integer system setting, whose name comes from the packed string table, through the
 * context's ContentResolver. It returns 255 when the setting is missing or not a valid integer.
 */
package net.qualaria.erofliy.helpers;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import app.strings.PackedStringTable;

public class ScreenBrightness
{
    private ContentResolver resolver;
    private int defaultBrightness = 255;

    public ScreenBrightness(Context context)
    {
        resolver = context.getContentResolver();
    }

    public int getBrightness()
    {
        return Settings.System.getInt(resolver,
                PackedStringTable.decodeString(2), defaultBrightness);
    }
}
