package id.co.ralrovik.jx.sms.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="MGMSendMessageResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "mgmSendMessageResult" })
@XmlRootElement(name = "MGMSendMessageResponse")
public class MGMSendMessageResponse {

	// Field access: JAXB reads this field directly, not the getter. The element is optional
	// (minOccurs 0), so the value is null when the response omits it.
	@XmlElement(name = "MGMSendMessageResult")
	protected String mgmSendMessageResult;

	/**
	 * Gets the value of the mgmSendMessageResult property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMGMSendMessageResult() {
		// Null when the response had no MGMSendMessageResult element.
		return mgmSendMessageResult;
	}

	/**
	 * Sets the value of the mgmSendMessageResult property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMGMSendMessageResult(String value) {
		this.mgmSendMessageResult = value;
	}

}
