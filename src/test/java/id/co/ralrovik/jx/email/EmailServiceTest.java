/*
 * Sends mail through EmailService and checks delivery by reading each recipient's inbox back over
 * IMAP on localhost. Every address carries a per-instance run token, so each inbox holds only mail
 * from the current test. The inbox helper flattens each message into a list of parts, and the
 * tests pick parts by position: index 0 is the body, and later indexes are attachments or the
 * invitation. The procedure test checks a table row through a JdbcTemplate on the injected
 * DataSource instead of an inbox.
 */
package id.co.ralrovik.jx.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.co.ralrovik.jx.email.service.EmailService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * Mail through GreenMail (SMTP 3025, read back over IMAP 3143) and the mail-procedure stand-in.
 */
@SpringJUnitConfig(locations = "classpath:applicationContext.xml")
class EmailServiceTest {

	@Autowired
	private EmailService emailService;

	@Autowired
	private DataSource dataSource;

	/**
	 * JUnit makes a new instance for each test method by default, so each test gets its own token
	 * and the mail counts asserted below see only that test's messages.
	 */
	private final String run = String.valueOf(System.nanoTime());

	private String address(String name) {
		// For example, address("ani") gives "ani", a dot, the run token, then "@example.com".
		return name + "." + run + "@example.com";
	}

	/** The parts of each mail in the address's inbox: the mail itself when it is not multipart. */
	private static List<List<Part>> inbox(String address) throws Exception {
		Store store = Session.getInstance(new Properties()).getStore("imap");
		// The address serves as both the user name and the password of the mailbox.
		store.connect("127.0.0.1", 3143, address, address);
		try {
			Folder folder = store.getFolder("INBOX");
			folder.open(Folder.READ_ONLY);
			List<List<Part>> mails = new ArrayList<>();
			for (Message received : folder.getMessages()) {
				// Copying the message reads its content while the store is still open, so the
				// parts stay readable after the finally block closes the store.
				MimeMessage message = new MimeMessage((MimeMessage) received);
				List<Part> parts = new ArrayList<>();
				// A message that is not multipart becomes a one-element list holding the message
				// itself, so index 0 reads as the body in both shapes.
				if (message.getContent() instanceof Multipart) {
					Multipart multipart = (Multipart) message.getContent();
					for (int i = 0; i < multipart.getCount(); i++) {
						parts.add(multipart.getBodyPart(i));
					}
				} else {
					parts.add(message);
				}
				mails.add(parts);
			}
			return mails;
		} finally {
			store.close();
		}
	}

	private static byte[] bytes(Part part) throws Exception {
		// getInputStream gives the decoded content, so the bytes compare directly with the bytes
		// that were sent.
		try (InputStream in = part.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			in.transferTo(out);
			return out.toByteArray();
		}
	}

	@Test
	void sendMailWithOutAttachmentReachesEachRecipient() throws Exception {
		// Both recipients go in one comma-separated string, and each must receive exactly one
		// mail.
		assertEquals("SUCCESS", emailService.sendMailWithOutAttachment(address("from"), address("ani") + "," + address("budi"), "Hello", "Plain body"));
		for (String to : new String[] { address("ani"), address("budi") }) {
			List<List<Part>> mails = inbox(to);
			assertEquals(1, mails.size());
			// trim drops the line break that may end the body after transport.
			assertEquals("Plain body", mails.get(0).get(0).getContent().toString().trim());
		}
	}

	@Test
	void sendMailWithAttachmentsKeepsNamesAndBytes() throws Exception {
		// LinkedHashMap keeps insertion order, which is why report.pdf is expected at part 1 and
		// data.csv at part 2, right after the body.
		Map<String, byte[]> files = new LinkedHashMap<>();
		// The values 0 and 255 make the round trip cover non-text bytes.
		files.put("report.pdf", new byte[] { 0, 1, 2, (byte) 255 });
		files.put("data.csv", "a,b\n1,2\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("SUCCESS", emailService.sendMailWithMultipleAttachment(address("from"), address("cici"), "", "Files", "See attached", files));
		// cici is passed again here, so she receives this second mail too, and her inbox holds 2.
		assertEquals("SUCCESS", emailService.sendMailWithAttachment(address("from"), address("dodi"), address("cici"), "One file",
				new byte[] { 9, 8, 7 }, "one.bin", "See attached"));

		List<List<Part>> mails = inbox(address("cici"));
		assertEquals(2, mails.size());
		// The first message is taken to be the multi-attachment mail because it was sent first.
		List<Part> parts = mails.get(0);
		assertEquals("report.pdf", parts.get(1).getFileName());
		assertArrayEquals(files.get("report.pdf"), bytes(parts.get(1)));
		assertEquals("data.csv", parts.get(2).getFileName());
		assertArrayEquals(files.get("data.csv"), bytes(parts.get(2)));
		// dodi's only mail carries one.bin at index 1, after the body.
		assertEquals("one.bin", inbox(address("dodi")).get(0).get(1).getFileName());
	}

	@Test
	void sendMailWithCalendarInvitationCarriesLocationAndTimes() throws Exception {
		Date start = new Date(1800000000000L);
		Date end = new Date(1800003600000L);
		assertEquals("SUCCESS", emailService.sendMailWithCalendarInvitation(address("from"), address("eka"), null, "Review", "Agenda",
				"Room 7", start, end));
		// Index 1 is the part after the body.
		Part invitation = inbox(address("eka")).get(0).get(1);
		assertTrue(invitation.isMimeType("text/calendar"));
		String ics = new String(bytes(invitation), StandardCharsets.UTF_8);
		// The full calendar text is the failure message, so a mismatch shows everything that was
		// sent.
		assertTrue(ics.contains("LOCATION:Room 7"), ics);
		// end is start plus 3600000 ms, one hour, which matches DTSTART and DTEND one hour apart
		// in UTC.
		assertTrue(ics.contains("DTSTART:20270115T080000Z"), ics);
		assertTrue(ics.contains("DTEND:20270115T090000Z"), ics);
	}

	@Test
	void callProcSendMailReturnsTheProcedureAnswerAndRecordsTheMail() {
		assertEquals("SUCCESS", emailService.callProcSendMail(address("from"), address("fani"), "", "Queued", "Body"));
		// The row is looked up by the recipient, whose address is unique to this test.
		assertEquals("Queued", new JdbcTemplate(dataSource).queryForObject("SELECT VSUBJECT FROM STUB_SENTMAILS WHERE VTO = ?", String.class, address("fani")));
		// An empty recipient must come back as an answer beginning with FAILED, not as a thrown
		// exception.
		assertTrue(emailService.callProcSendMail(address("from"), "", "", "Queued", "Body").startsWith("FAILED"));
	}

	@Test
	void aBadRecipientFailsAndNothingIsSent() throws Exception {
		// The unmatched "<" makes the recipient list unparseable, and the result must name the
		// offending address.
		String result = emailService.sendMailWithOutAttachment(address("from"), address("gita") + ",<broken@example.com", "Hello", "Body");
		assertTrue(result.startsWith("FAILED: ") && result.contains("broken@example.com"), result);
		// gita receives nothing, so the whole send is rejected, not just the bad address.
		assertEquals(0, inbox(address("gita")).size());
	}
}
