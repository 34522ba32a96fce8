/*
 * Carries the request body of the MGMSendMessage operation as JAXB maps it. SmsPushSoap names this
 * class as its request wrapper, so JAX-WS fills it from the port method's six parameters and
 * serializes it. Elements are bound straight from the fields, renamed to capitalised names by
 * @XmlElement and ordered by propOrder.
 */
package id.co.ralrovik.jx.sms.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of MGMSendMessage: the six string values of SmsService.sendSms, in that order,
 * each optional (minOccurs 0).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "username", "password", "phoneNumber", "message", "sender", "reference" })
@XmlRootElement(name = "MGMSendMessage")
public class MGMSendMessage {

	// Field access means these annotations, not the getters, decide the XML; a null field is left
	// out of the request rather than sent empty.
	@XmlElement(name = "Username")
	protected String username;

	@XmlElement(name = "Password")
	protected String password;

	@XmlElement(name = "PhoneNumber")
	protected String phoneNumber;

	@XmlElement(name = "Message")
	protected String message;

	@XmlElement(name = "Sender")
	protected String sender;

	@XmlElement(name = "Reference")
	protected String reference;

	public String getUsername() {
		return username;
	}

	public void setUsername(String value) {
		this.username = value;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		this.password = value;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String value) {
		this.phoneNumber = value;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		this.message = value;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String value) {
		this.sender = value;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String value) {
		this.reference = value;
	}

}
