package id.co.ralrovik.jx.sms.service;

/**
 * Every argument is a plain String. Null handling is left to each implementation.
 */
public interface SmsService {

	
	/**
	 * @param username the user name
	 * @param password the password
	 * @param PhoneNumber the phone number, if more than 1 separated with comma
	 * @param Message the message text
	 * @param Sender the sender
	 * @param reference the reference
	 * @return result value
	 */
	public String sendSms(
			String username, 
			String password, 
			String PhoneNumber, 
			String Message, 
			String Sender,
			String reference
	);
	
		
}
