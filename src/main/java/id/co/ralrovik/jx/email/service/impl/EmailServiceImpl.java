/*
 * Builds MIME mails and sends them over SMTP. The public senders all funnel into send(), which
 * reads host and port through EmailDao on every call and picks a plain-text or multipart body.
 * attachment() builds each file part, and failed() turns any MessagingException into the "FAILED:
 * " text instead of throwing it. callProcSendMail skips all this, returns the database procedure's
 * own answer, and alone runs in a read-write transaction.
 */
package id.co.ralrovik.jx.email.service.impl;

import id.co.ralrovik.jx.email.dao.EmailDao;
import id.co.ralrovik.jx.email.service.EmailService;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Sends mail through the SMTP host and port that EmailDao reads. Recipients may be
 * comma-separated. Every method returns "SUCCESS", or "FAILED: " and what went wrong.
 */
@Transactional(readOnly = true)
@Service(value = "emailService")
public class EmailServiceImpl implements EmailService {

	private static final String SUCCESS = "SUCCESS";

	private static final String FAILED = "FAILED: ";

	@Autowired
	@Qualifier("emailDao")
	private EmailDao emailDao;

	@Override
	@Transactional(readOnly = false)
	public String callProcSendMail(String from, String to, String cc, String subject, String body) {
		return emailDao.callProcSendMail(from, to, cc, subject, body);
	}

	@Override
	public String sendMailWithAttachment(String fromEmail, String toEmail, String ccEmail, String subject, byte[] attachment,
			String attachmentName, String message) {
		try {
			// The single attachment is always typed application/octet-stream, whatever its name.
			return send(fromEmail, toEmail, ccEmail, subject, message, attachment(attachmentName, attachment, "application/octet-stream"));
		} catch (MessagingException e) {
			return failed(e);
		}
	}

	@Override
	public String sendMailWithMultipleAttachment(String fromEmail, String toEmail, String ccEmail, String subject, String message,
			Map<String, byte[]> attachments) {
		try {
			// One part per map entry, keyed by file name, in the map's iteration order; an empty
			// map leaves parts empty, so send falls back to a plain-text mail.
			List<MimeBodyPart> parts = new ArrayList<>();
			for (Map.Entry<String, byte[]> entry : attachments.entrySet()) {
				parts.add(attachment(entry.getKey(), entry.getValue(), "application/octet-stream"));
			}
			return send(fromEmail, toEmail, ccEmail, subject, message, parts.toArray(new MimeBodyPart[0]));
		} catch (MessagingException e) {
			return failed(e);
		}
	}

	@Override
	public String sendMailWithOutAttachment(String from, String to, String subject, String body) {
		// With no cc and no parts this always takes the plain-text branch of send.
		return send(from, to, null, subject, body);
	}

	@Override
	public String sendMailWithCalendarInvitation(String from, String to, String cc, String subject, String body, String location,
			Date startTime, Date endTime) {
		// Times are written in UTC with a trailing Z, so a start of 09:30 at UTC+7 becomes
		// T023000Z.
		SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Every iCalendar line ends in CRLF, and a fresh random UID per call makes each invitation
		// a new event rather than an update.
		StringBuilder ics = new StringBuilder("BEGIN:VCALENDAR\r\nPRODID:-//ralrovik//jx//EN\r\nVERSION:2.0\r\nMETHOD:REQUEST\r\n")
				.append("BEGIN:VEVENT\r\nUID:").append(UUID.randomUUID()).append("\r\nDTSTAMP:").append(utc.format(new Date()))
				.append("\r\nDTSTART:").append(utc.format(startTime)).append("\r\nDTEND:").append(utc.format(endTime))
				.append("\r\nSUMMARY:").append(subject).append("\r\nLOCATION:").append(location)
				.append("\r\nORGANIZER:mailto:").append(from).append("\r\n");
		try {
			// Each TO address becomes a required attendee, cc addresses do not; strict parsing
			// makes a malformed address throw AddressException, reported by failed().
			for (InternetAddress attendee : InternetAddress.parse(to, true)) {
				ics.append("ATTENDEE;ROLE=REQ-PARTICIPANT;RSVP=TRUE:mailto:").append(attendee.getAddress()).append("\r\n");
			}
			ics.append("END:VEVENT\r\nEND:VCALENDAR\r\n");
			// method=REQUEST in the content type matches the METHOD line inside the calendar body.
			return send(from, to, cc, subject, body, attachment("invite.ics", ics.toString().getBytes(StandardCharsets.UTF_8),
					"text/calendar; charset=UTF-8; method=REQUEST"));
		} catch (MessagingException e) {
			return failed(e);
		}
	}

	/**
	 * The bytes are wrapped as they are, under the given MIME type and file name.
	 */
	private static MimeBodyPart attachment(String name, byte[] content, String type) throws MessagingException {
		MimeBodyPart part = new MimeBodyPart();
		part.setDataHandler(new DataHandler(new ByteArrayDataSource(content, type)));
		part.setFileName(name);
		// base64 keeps the bytes as they are; 7bit would turn a bare LF into CRLF on the way
		part.setHeader("Content-Transfer-Encoding", "base64");
		return part;
	}

	/**
	 * Sends body as plain text, or with the parts beside it as a multipart mail.
	 */
	private String send(String from, String to, String cc, String subject, String body, MimeBodyPart... parts) {
		try {
			Properties properties = new Properties();
			// Properties is a Hashtable, so a missing setting (null from the DAO) makes put throw
			// NullPointerException, which the catch below does not turn into a FAILED result.
			properties.put("mail.smtp.host", emailDao.getConfigSmtp());
			properties.put("mail.smtp.port", emailDao.getConfigPortSmtp());
			// Session.getInstance builds a new session per mail, so changed settings take effect
			// on the next send.
			MimeMessage mail = new MimeMessage(Session.getInstance(properties));
			mail.setFrom(new InternetAddress(from, true));
			mail.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to, true));
			// A null or blank cc sets no CC header at all.
			if (cc != null && !cc.trim().isEmpty()) {
				mail.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc, true));
			}
			mail.setSubject(subject, "UTF-8");
			// With attachments the body text becomes the first part and the attachments follow in
			// the order given.
			if (parts.length == 0) {
				mail.setText(body, "UTF-8");
			} else {
				MimeMultipart content = new MimeMultipart();
				MimeBodyPart text = new MimeBodyPart();
				text.setText(body, "UTF-8");
				content.addBodyPart(text);
				for (MimeBodyPart part : parts) {
					content.addBodyPart(part);
				}
				mail.setContent(content);
			}
			// Transport.send opens the connection, sends and closes it; a refused recipient or
			// connection error surfaces as MessagingException.
			Transport.send(mail);
			return SUCCESS;
		} catch (MessagingException e) {
			return failed(e);
		}
	}

	/**
	 * The result of a mail that was not sent; a bad address names the text it was found in.
	 */
	private static String failed(MessagingException e) {
		// getRef is the text being parsed, so a bad cc shows the whole cc list in the message.
		if (e instanceof AddressException) {
			return FAILED + "bad address in \"" + ((AddressException) e).getRef() + "\": " + e.getMessage();
		}
		return FAILED + e.getMessage();
	}
}
