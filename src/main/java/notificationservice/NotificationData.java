package notificationservice;

/** One message of the push server's answer. */
public final class NotificationData {
	public int notificationId;
	public String messageId, title, text, layoutType, backgroundUrl, logoUrl, iconType;
}
