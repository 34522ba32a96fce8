/*
 * Calls sendSms with a user, password, comma-separated numbers, message, sender and reference, and
 * checks that the gateway's answer string comes back unchanged, both for success and for the two
 * kinds of refusal.
 */
package id.co.ralrovik.jx.sms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import id.co.ralrovik.jx.sms.service.SmsService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * SMS through the SmsPush client to the gateway stand-in (stubs/start), account sms-user.
 */
@SpringJUnitConfig(locations = "classpath:applicationContext.xml")
class SmsServiceTest {

	@Autowired
	private SmsService smsService;

	@Test
	void sendSmsReturnsTheGatewaysAnswer() {
		// Both numbers are counted and echoed in order, together with the sender and the
		// reference.
		assertEquals("OK: 2 number(s) taken [0811, 0812] from AHM, reference R-1",
				smsService.sendSms("sms-user", "sms-secret", "0811,0812", "Hello", "AHM", "R-1"));
	}

	@Test
	void sendSmsReturnsTheGatewaysRefusal() {
		assertEquals("REFUSED: wrong user name or password", smsService.sendSms("sms-user", "wrong", "0811", "Hello", "AHM", "R-2"));
		// The credentials are right but one number holds a non-digit, so the refusal quotes that
		// number.
		assertEquals("REFUSED: '08x' is not a phone number", smsService.sendSms("sms-user", "sms-secret", "0811,08x", "Hello", "AHM", "R-3"));
	}
}
