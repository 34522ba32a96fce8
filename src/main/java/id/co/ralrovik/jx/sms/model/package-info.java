/**
 * Puts every JAXB element of this package in the SmsPush namespace, namespace-qualified.
 */
@XmlSchema(namespace = "http://tempuri.org/AHMWSPush/SmsPush", elementFormDefault = XmlNsForm.QUALIFIED)
package id.co.ralrovik.jx.sms.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
