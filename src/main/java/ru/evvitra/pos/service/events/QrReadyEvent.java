/*
 * Carries a URL and a base64 string for a ready QR code.
 */
package ru.evvitra.pos.service.events;

public class QrReadyEvent {

	public final String url;
	public final String base64;

	public QrReadyEvent(String url, String base64) {
		this.url = url;
		this.base64 = base64;
	}
}
