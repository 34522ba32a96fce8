package id.co.ralrovik.jx.sms.model;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port type of the SmsPush service: one document/literal wrapped operation, MGMSendMessage.
 */
@WebService(name = "SmsPushSoap", targetNamespace = "http://tempuri.org/AHMWSPush/SmsPush")
@XmlSeeAlso({ ObjectFactory.class })
public interface SmsPushSoap {

	/**
	 * Sends Message from Sender to the comma-separated PhoneNumber list and returns the gateway's
	 * MGMSendMessageResult.
	 */
	@WebMethod(operationName = "MGMSendMessage", action = "http://tempuri.org/AHMWSPush/SmsPush/MGMSendMessage")
	@WebResult(name = "MGMSendMessageResult", targetNamespace = "http://tempuri.org/AHMWSPush/SmsPush")
	@RequestWrapper(localName = "MGMSendMessage", targetNamespace = "http://tempuri.org/AHMWSPush/SmsPush", className = "id.co.ralrovik.jx.sms.model.MGMSendMessage")
	@ResponseWrapper(localName = "MGMSendMessageResponse", targetNamespace = "http://tempuri.org/AHMWSPush/SmsPush", className = "id.co.ralrovik.jx.sms.model.MGMSendMessageResponse")
	public String mgmSendMessage(
			@WebParam(name = "Username", targetNamespace = "http://tempuri.org/AHMWSPush/SmsPush") String username,
			@WebParam(name = "Password", targetNamespace = "http://tempuri.org/AHMWSPush/SmsPush") String password,
			@WebParam(name = "PhoneNumber", targetNamespace = "http://tempuri.org/AHMWSPush/SmsPush") String phoneNumber,
			@WebParam(name = "Message", targetNamespace = "http://tempuri.org/AHMWSPush/SmsPush") String message,
			@WebParam(name = "Sender", targetNamespace = "http://tempuri.org/AHMWSPush/SmsPush") String sender,
			@WebParam(name = "Reference", targetNamespace = "http://tempuri.org/AHMWSPush/SmsPush") String reference);

}
