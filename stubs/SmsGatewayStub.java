/*
 * Stand-in for the SMS gateway (see README): a JAX-WS endpoint with SmsPush's service and port
 * names and namespace, published on localhost, so that the library's SmsPush client reads its
 * WSDL and calls it unchanged.
 *
 * Args: port, user name, password of its one account. MGMSendMessage checks the account, splits
 * the comma-separated numbers, refuses a number that is not digits, and answers what it did.
 */
import id.co.ralrovik.jx.sms.model.SmsPushSoap;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

public class SmsGatewayStub {

	public static void main(String[] args) {
		Endpoint.publish("http://localhost:" + args[0] + "/SmsPush", new Gateway(args[1], args[2]));
	}

	@WebService(serviceName = "SmsPush", portName = "SmsPushSoap", targetNamespace = "http://tempuri.org/AHMWSPush/SmsPush",
			endpointInterface = "id.co.ralrovik.jx.sms.model.SmsPushSoap")
	public static class Gateway implements SmsPushSoap {

		private final String user, password;

		public Gateway() {
			this(null, null);
		}

		Gateway(String user, String password) {
			this.user = user;
			this.password = password;
		}

		@Override
		public String mgmSendMessage(String username, String password, String phoneNumber, String message, String sender, String reference) {
			if (!this.user.equals(username) || !this.password.equals(password)) {
				return "REFUSED: wrong user name or password";
			}
			List<String> numbers = new ArrayList<>();
			for (String number : (phoneNumber == null ? "" : phoneNumber).split(",")) {
				if (!number.trim().matches("[0-9]+")) {
					return "REFUSED: '" + number.trim() + "' is not a phone number";
				}
				numbers.add(number.trim());
			}
			return "OK: " + numbers.size() + " number(s) taken " + numbers + " from " + sender + ", reference " + reference;
		}
	}
}
