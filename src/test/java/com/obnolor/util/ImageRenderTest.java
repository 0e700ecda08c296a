package com.obnolor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRenderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void darkPixelsBecomeRasterBitsLeastSignificantFirst() throws Exception {
        // 10 x 2: row 0 dark at x = 0 and x = 9 (a dark blue, grey level below the middle), row 1 light.
        Bitmap picture = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        picture.setPixel(0, 0, Color.BLACK);
        picture.setPixel(9, 0, Color.rgb(0, 0, 160));
        File file = folder.newFile("logo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageRender render = new ImageRender();
        render.render(file.getAbsolutePath(), 384, 100);

        assertEquals(10, render.getWidth());
        assertEquals(2, render.getHeight());
        assertArrayEquals(new byte[]{0x01, 0x02}, render.getData()[0]);
        assertArrayEquals(new byte[]{0x00, 0x00}, render.getData()[1]);
    }

    @Test
    public void transparentBackgroundPrintsAsPaper() throws Exception {
        // 10 x 1, transparent except a black pixel at x = 3, as in an icon file.
        Bitmap picture = Bitmap.createBitmap(10, 1, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.TRANSPARENT);
        picture.setPixel(3, 0, Color.BLACK);
        File file = folder.newFile("icon.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageRender render = new ImageRender();
        render.render(file.getAbsolutePath(), 384, 100);

        assertArrayEquals(new byte[]{0x08, 0x00}, render.getData()[0]);
    }
}
