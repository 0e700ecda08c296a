/*
 * Reports quality remark counts for one user: the total, how many are unread, and whether new
 * notifications arrived. All four values are final and set once in the constructor.
 */
package ru.evvitra.pos.service.events;

public class QualityRemarksUpdatedEvent {

	public final int remarksCount;
	public final int unreadRemarksCount;
	public final String userId;
	public final boolean isNewNotifications;

	public QualityRemarksUpdatedEvent(int remarksCount,
	                                  int unreadRemarksCount,
	                                  String userId,
	                                  boolean isNewNotifications) {
		this.remarksCount = remarksCount;
		this.unreadRemarksCount = unreadRemarksCount;
		this.userId = userId;
		this.isNewNotifications = isNewNotifications;
	}

}
