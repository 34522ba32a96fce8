package id.co.ralrovik.jx.email.service;

import java.util.Date;
import java.util.Map;

/**
 * Sends mail, with or without attachments or an invitation.
 */
public interface EmailService {

	public String callProcSendMail(String from, String to, String cc, String subject, String body);

	/**
	 * Send email with attachment
	 * 
	 * @param fromEmail     Email From
	 * @param toEmail       Email To
	 * @param ccEmail       Email Cc
	 * @param subject       Email Subject
	 * @param attachment    Email Attachment
	 * @param attachmentName Email Attachment Name
	 * @param message       Email Body Message
	 */
	public String sendMailWithAttachment(final String fromEmail, final String toEmail, final String ccEmail,
			final String subject,final byte[] attachment, final String attachmentName,final String message);
	
	/**
	 * Each map key is an attachment name and its value the attachment content.
	 */
	public String sendMailWithMultipleAttachment(final String fromEmail, final String toEmail, final String ccEmail,
			final String subject, final String message, final Map<String,byte[]> attachments);

	public String sendMailWithOutAttachment(String from, String to, String subject, String body);

	/**
	 * startTime and endTime bound the invitation event.
	 */
	public String sendMailWithCalendarInvitation(String from, String to, String cc, String subject, String body,
			String location, Date startTime, Date endTime);

}
