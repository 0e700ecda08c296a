/*
 * Decodes a menu request into the command's data bundle: the first separated item becomes "title"
 * and any later items become the "menu_items" list. The reply to the device is always
 * RESPONSE_ERROR.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * ARCUS2
 */

final class Menu extends Arcus2ProtocolCommand {

	public Menu() {
		super(CommandType.MENU);
	}

	@Override
	public void parseCommandData(byte[] commandData) {
		// Fields are written into the shared bundle that getData returns, so parsing adds to
		// whatever it already holds.
		extraData = getData();

		List<byte[]> items = ArrayUtils.split(commandData, commandType.length(), ITEM_SEPARATOR);

		// An empty argument list leaves the bundle without a title or menu items.
		if (items.size() >= 1) {
			try {
				String title = new String(items.get(0), "CP1251");
				extraData.putString("title", title);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				// If CP1251 is unavailable, text is decoded with the platform default charset
				// instead of being dropped.
				extraData.putString("title", new String(items.get(0)));
			}
		}

		if (items.size() >= 2) {
			// Item 0 is the title, so a request with title and three entries gives a three-element
			// list.
			ArrayList<String> menuList = new ArrayList<>(items.size() - 1);
			for (int i = 1; i < items.size(); i++){
				try {
					menuList.add(new String(items.get(i), "CP1251"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					menuList.add(new String(items.get(i)));
				}
			}
			extraData.putStringArrayList("menu_items", menuList);
		}
	}

	@Override
	public byte[] getResponse() {
		return RESPONSE_ERROR;
	}
}
