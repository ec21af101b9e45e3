package notificationservice;

/** A stored message's flags, or a visit (date, time) of the app's start. */
final class Message {
	String messageId, readFlag, likeFlag, date, time;
}
