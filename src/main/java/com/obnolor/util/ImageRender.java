/*
 * Turns an image file into a one-bit-per-pixel raster. The picture is stretched into a box no
 * larger than the given width and height, turned gray over white, and each pixel darker than
 * mid-gray sets a bit. render must run before the getters, since it fills the width, height and
 * rows they return.
 */
package com.obnolor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

public class ImageRender
{
	private static CompositeLogger logger = CompositeLogger.getLogger(ImageRender.class);
	private int width;
	private int height;
	private byte[][] lines;
	
	public int getWidth()
	{
		return width;
	}
	
	public int getHeight()
	{
		return height;
	}
	
	public byte[][] getData()
	{
		return lines;
	}
	
	public void render(String fileName, int width, int height) throws Exception
	{
		Bitmap icon = BitmapFactory.decodeFile(fileName);
		
		if (icon == null)
		{
			throw new Exception("Failed to decode file");
		}

		this.width = icon.getWidth();
		this.height = icon.getHeight();
		
		if (this.width > width)
		{
			this.width = width;
		}
		
		if (this.height > height)
		{
			this.height = height;
		}
		
		Bitmap srcBitmap = Bitmap
			.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
		
		// resize image and convert it to grayscale
		Canvas canvas = new Canvas(srcBitmap);
		// The white fill makes transparent areas light, so their bits stay unset.
		canvas.drawColor(Color.WHITE);
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		canvas.drawBitmap(icon, null, new Rect(0, 0, this.width, this.height),
			paint);
		
		// Rows are padded to whole bytes: a 10-pixel width gives (10+7)/8 = 2 bytes per row.
		int bytesPerHorizontalLine = (srcBitmap.getWidth() + 7) / 8;
		
		this.width = srcBitmap.getWidth();
		this.height = srcBitmap.getHeight();
		
		lines = new byte[this.height][bytesPerHorizontalLine];
		
		for (int y = 0; y < this.height; y++)
		{
			for (int x = 0; x < bytesPerHorizontalLine; x++)
			{
				lines[y][x] = 0;
			}
			
			// dark pixels set their bit, least significant bit first
			for (int x = 0; x < this.width; x++)
			{
				// With saturation at zero, red, green and blue are equal, so the low byte serves
				// as the gray level.
				int pixel = srcBitmap.getPixel(x, y) & 0xFF;
				if (pixel < 128)
				{
					// Pixel x sets bit x % 8 of byte x / 8; for example, x = 10 sets 0x04 in byte
					// 1. Adding acts like OR because each bit is set only once.
					byte value = (byte)(1 << (x % 8));
					lines[y][x / 8] += value;
				}
			}
		}
	}
}
