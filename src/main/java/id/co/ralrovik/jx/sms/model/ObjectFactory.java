package id.co.ralrovik.jx.sms.model;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the id.co.ralrovik.jx.sms.model package.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: id.co.ralrovik.jx.sms.model
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link MGMSendMessage }
	 * 
	 */
	public MGMSendMessage createMGMSendMessage() {
		// Each call returns a new, empty instance.
		return new MGMSendMessage();
	}

	/**
	 * Create an instance of {@link MGMSendMessageResponse }
	 * 
	 */
	public MGMSendMessageResponse createMGMSendMessageResponse() {
		// @XmlRegistry lets a JAXBContext find these factory methods. Each call returns a new,
		// empty instance.
		return new MGMSendMessageResponse();
	}

}
