/*
 * Declares header row access keyed by a String vid. It adds lookups of one header's URL and vidto,
 * its MD request settings, the three MD connection values for a vidto, and its pending detail
 * rows.
 */
package id.co.ralrovik.jx.apiexternal.dao;

import id.co.ralrovik.jx.sys.app000.model.AhmitsysHdrservices;
import id.co.ralrovik.jx.uam.app000.vo.VoApiExternal;
import id.co.ralrovik.jx.uam.app000.vo.VoDtlServices;
import id.co.ralrovik.jxf.dao.DefaultDao;

import java.util.List;

public interface AhmitsysHdrservicesDao extends DefaultDao<AhmitsysHdrservices, String>{

	public VoApiExternal getDataHeaders(String vid);
	
	public VoApiExternal getHeadersServices(String vid);
	
	public List<String> getMdParam(String vidto);
	
	public List<VoDtlServices> getDtlServices(String vid);
	
}
