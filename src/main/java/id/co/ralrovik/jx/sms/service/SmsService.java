package id.co.ralrovik.jx.sms.service;

/**
 * Every argument is a plain String. Null handling is left to each implementation.
 */
public interface SmsService {

	
	/**
	 * @param username the user name
	 * @param password the password
	 * @param phoneNumber the phone number, if more than 1 separated with comma
	 * @param message the message text
	 * @param sender the sender
	 * @param reference the reference
	 * @return result value
	 */
	public String sendSms(
			String username, 
			String password, 
			String phoneNumber, 
			String message, 
			String sender,
			String reference
	);
	
		
}
