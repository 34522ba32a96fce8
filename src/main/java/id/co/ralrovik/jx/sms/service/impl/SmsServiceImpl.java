/*
 * Sends an SMS by reading the gateway's WSDL address through SmsDao, building a client service
 * from that address and calling its MGMSendMessage port. Nothing is cached between calls, so a
 * changed setting applies to the next send.
 */
package id.co.ralrovik.jx.sms.service.impl;

import id.co.ralrovik.jx.sms.dao.SmsDao;
import id.co.ralrovik.jx.sms.model.SmsPush;
import id.co.ralrovik.jx.sms.service.SmsService;

import java.net.MalformedURLException;
import java.net.URL;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly = true)
@Service(value = "smsService")
public class SmsServiceImpl implements SmsService {

	@Autowired
	@Qualifier("smsDao")
	private SmsDao smsDao;

	/**
	 * Sends through the SmsPush gateway whose WSDL address the settings table holds, and returns
	 * the gateway's MGMSendMessageResult.
	 */
	@Override
	public String sendSms(String username, String password, String phoneNumber, String message, String sender, String reference) {
		// A missing setting gives null, which new URL rejects with MalformedURLException, so it
		// ends in the exception below with "null" as the address.
		String wsdl = smsDao.getConfigSms();
		try {
			// A new service and port are built for every message.
			return new SmsPush(new URL(wsdl)).getSmsPushSoap().mgmSendMessage(username, password, phoneNumber, message, sender, reference);
		} catch (MalformedURLException e) {
			// Unchecked, so it escapes sendSms instead of returning a result string.
			throw new IllegalStateException("the SMS gateway's WSDL address in the settings table is not a URL: " + wsdl, e);
		}
	}

}
