/*
 * The library's example: what a caller does to stage leads and dispatch them to MD. Run it after
 * stubs/start, as the README says.
 */
import id.co.ralrovik.jx.apiexternal.dao.AhmitsysDtlservicesDao;
import id.co.ralrovik.jx.apiexternal.dao.AhmitsysHdrservicesDao;
import id.co.ralrovik.jx.apiexternal.service.ApiExternalService;
import id.co.ralrovik.jx.sys.app000.model.AhmitsysDtlservices;
import id.co.ralrovik.jx.sys.app000.model.AhmitsysDtlservicesPK;
import id.co.ralrovik.jx.sys.app000.model.AhmitsysHdrservices;
import id.co.ralrovik.jx.uam.app000.vo.VoApiExternal;

import java.util.List;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONValue;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class DispatchExample {

	public static void main(String[] args) {
		// Try-with-resources closes the Spring context when main ends, even after an exception.
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
			ApiExternalService service = context.getBean("apiExternalService", ApiExternalService.class);
			AhmitsysHdrservicesDao headers = context.getBean("ahmitsysHdrservicesDao", AhmitsysHdrservicesDao.class);
			AhmitsysDtlservicesDao details = context.getBean("ahmitsysDtlservicesDao", AhmitsysDtlservicesDao.class);

			VoApiExternal vo = new VoApiExternal();
			vo.setVidfrom("EXAMPLE");
			vo.setVidto("MD");
			vo.setModule("LEADS");
			// Budi's phone holds a hyphen, unlike the other two; a phone that is not all digits is
			// what the tests see refused.
			JSONArray leads = (JSONArray) JSONValue.parse("[{\"name\":\"Ani\",\"phone\":\"08111\"},"
					+ "{\"name\":\"Budi\",\"phone\":\"08-12\"},{\"name\":\"Citra\",\"phone\":\"08133\"}]");
			// Element 0 of the result is the header vid and the rest are the detail row ids, here
			// "1", "2" and "3".
			List<String> staged = service.saveToStaging(vo, leads);
			String vid = staged.get(0);
			System.out.println("staged " + vid + " with rows " + staged.subList(1, staged.size()));

			// Sends the staged rows and records each result on its row and the totals on the
			// header, read back below.
			service.dispatchToMD(vid);

			for (String row : staged.subList(1, staged.size())) {
				// A detail row is keyed by its own id together with the header vid.
				AhmitsysDtlservicesPK pk = new AhmitsysDtlservicesPK();
				pk.setVid(row);
				pk.setRvid(vid);
				AhmitsysDtlservices detail = details.findOne(pk);
				System.out.println("row " + row + ": " + detail.getVstatus() + " " + detail.getVerrormsg());
			}
			// The header is keyed by the vid alone; its status is the HTTP status of the dispatch.
			AhmitsysHdrservices header = headers.findOne(vid);
			System.out.println("header: HTTP " + header.getVstatus() + ", accepted " + header.getNrecok() + ", refused "
					+ header.getNrecnok() + ", " + header.getNexectime() + " ms");
		}
	}
}
