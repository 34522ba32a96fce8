/*
 * Reads staging header and detail rows, and the MD settings tied to them, through native SQL on
 * the current Hibernate session. It turns each result into value objects. The header lookups take
 * a header vid, while getMdParam takes a vidto value, which getDataHeaders and getHeadersServices
 * return. getHeadersServices derives settings keys from the header's VIDTO and VMODULE columns.
 * getDtlServices returns only the pending detail rows of one header, in VID order. No state is
 * kept between calls.
 */
package id.co.ralrovik.jx.apiexternal.dao.impl;

import id.co.ralrovik.jx.apiexternal.dao.AhmitsysHdrservicesDao;
import id.co.ralrovik.jx.sys.app000.model.AhmitsysHdrservices;
import id.co.ralrovik.jx.uam.app000.vo.VoApiExternal;
import id.co.ralrovik.jx.uam.app000.vo.VoDtlServices;
import id.co.ralrovik.jxf.dao.DefaultHibernateDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository("ahmitsysHdrservicesDao")
public class AhmitsysHdrServicesDaoImpl extends DefaultHibernateDao<AhmitsysHdrservices, String> implements AhmitsysHdrservicesDao  {

	@Override
	public VoApiExternal getDataHeaders(String vid) {
		String sql = "SELECT VURL,VIDTO FROM AHMITSYS_HDRSERVICES WHERE VID = :PVID ";
		Query query = getCurrentSession().createSQLQuery(sql);
	    query.setParameter("PVID",vid);
	    // uniqueResult gives null when no header matches, and throws NonUniqueResultException when
	    // more than one does.
	    Object[] obj	= (Object[])query.uniqueResult();
	    
	    VoApiExternal vo = new VoApiExternal();
	    
	    // No matching header gives an empty VoApiExternal rather than null. A null VURL or VIDTO
	    // gives "".
	    if (obj != null) {
			vo.setUrl(obj[0] == null ? "" : obj[0].toString());
			vo.setVidto(obj[1] == null ? "" : obj[1].toString());
		}
	    
	    return vo;
	}
	
	/**
	 * Returns exactly three entries in fixed order: URL, API key, secret key. Each is read from
	 * AHMMOERP_DTLSETTINGS where VITEMCODE equals vidto. A missing setting adds null at its slot
	 * instead of shrinking the list, so indexes 0 to 2 always exist.
	 */
	@Override
	public List<String> getMdParam(String vidto) {
		
		List<String> paramMd = new ArrayList<>();
		String sql           = "";
		Query query          = null;
		
		// The group and item name select which value is read; each query fails if more than one
		// settings row matches.
		sql   = "SELECT VITEMDESC FROM AHMMOERP_DTLSETTINGS WHERE RSET_VID = 'SDCRM_URL_MD' AND VITEMCODE = :VIDTO AND VITEMNAME = 'URL'";
		query = getCurrentSession().createSQLQuery(sql);
	    query.setParameter("VIDTO", vidto);
		paramMd.add((String) query.uniqueResult());
			
		sql   = "SELECT VITEMDESC FROM AHMMOERP_DTLSETTINGS WHERE RSET_VID = 'SDCRM_KEY_MD' AND VITEMCODE = :VIDTO AND VITEMNAME = 'APIKEY'";
		query = getCurrentSession().createSQLQuery(sql);
	    query.setParameter("VIDTO", vidto);
		paramMd.add((String) query.uniqueResult());
			
		sql   = "SELECT VITEMDESC FROM AHMMOERP_DTLSETTINGS WHERE RSET_VID = 'SDCRM_SECRET_MD' AND VITEMCODE = :VIDTO AND VITEMNAME = 'SECRETKEY'";
		query = getCurrentSession().createSQLQuery(sql);
	    query.setParameter("VIDTO", vidto);
		paramMd.add((String) query.uniqueResult());
		
		return paramMd;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<VoDtlServices> getDtlServices(String vid) {
		String sqlQuery = "SELECT VID, RSERV_VID, VDATA, VSTATUS FROM AHMITSYS_DTLSERVICES WHERE RSERV_VID = :rserv";
		Query q = getCurrentSession().createSQLQuery(sqlQuery);
		q.setParameter("rserv", vid);
		// With four selected columns, each element is an Object[] in SELECT order.
		List<Object> list = q.list();
		List<VoDtlServices> listResult = new ArrayList<VoDtlServices>();
		if (list.size() > 0) {
			for(Object obj : list) {
				Object[] result = (Object[]) obj;
				VoDtlServices vo = new VoDtlServices();
				// Only rows whose VSTATUS is null or exactly "N" are kept, so a row with "Y" is
				// dropped; VSTATUS itself is not copied.
				if(result[3] == null || result[3].toString().equals("N")) {
					// Null columns become "", so the sort below never sees a null VID, and such
					// rows sort first.
					vo.setVid(result[0] == null ? "" : result[0].toString());
					vo.setRserv_vid(result[1] == null ? "" : result[1].toString());
					vo.setVdata(result[2] == null ? "" : result[2].toString());
					listResult.add(vo);
				}
			}
		}
		// The query gives rows in storage order, which an update changes; dispatchToMD answers row
		// j + 1 with lead j, so the rows go in staging order: VID 1, 2, ..., 10.
		listResult.sort(Comparator.comparing((VoDtlServices dtl) -> dtl.getVid().length()).thenComparing(VoDtlServices::getVid));
		return listResult;
	}

	@Override
	public VoApiExternal getHeadersServices(String vid) {
		// Each scalar subquery must match at most one settings row or the statement fails; no
		// match gives null, later mapped to "". REQUEST and RESPONSE also need BVALID = 'T'. URL,
		// APIKEY and SECRETKEY match a VITEMCODE built as VIDTO, underscore, VMODULE, e.g. "A" and
		// "B" give "A_B".
		String sql = "SELECT HDR.VIDTO, HDR.VMODULE, "
				+ " (SELECT VITEMDESC FROM AHMMOERP_DTLSETTINGS WHERE RSET_VID = 'FORMAT_REQUEST_MD' AND VITEMNAME = HDR.VMODULE AND BVALID = 'T') REQUEST, "
				+ " (SELECT VITEMDESC FROM AHMMOERP_DTLSETTINGS WHERE RSET_VID = 'FORMAT_RESPONSE_MD' AND VITEMNAME = HDR.VMODULE AND BVALID = 'T') RESPONSE, "
				+ "(SELECT VITEMDESC FROM AHMMOERP_DTLSETTINGS WHERE RSET_VID = 'URL_MD' AND VITEMCODE = HDR.VIDTO || '_' || HDR.VMODULE AND VITEMNAME = HDR.VMODULE) VURL, "
				+ " (SELECT VITEMDESC FROM AHMMOERP_DTLSETTINGS WHERE RSET_VID = 'APIKEY_MD' AND VITEMCODE = HDR.VIDTO || '_' || HDR.VMODULE AND VITEMNAME = HDR.VMODULE) APIKEY, "
				+ " (SELECT VITEMDESC FROM AHMMOERP_DTLSETTINGS WHERE RSET_VID = 'SECRETKEY_MD' AND VITEMCODE = HDR.VIDTO || '_' || HDR.VMODULE AND VITEMNAME = HDR.VMODULE) SECRETKEY, "
				+ " (SELECT VITEMDESC FROM AHMMOERP_DTLSETTINGS WHERE RSET_VID = 'HEADER_API' AND VITEMNAME = HDR.VMODULE) HEADERAPI "
				+ " FROM AHMITSYS_HDRSERVICES HDR WHERE VID = :PVID ";  
		Query query = getCurrentSession().createSQLQuery(sql);
	    query.setParameter("PVID",vid);
	    Object[] obj = (Object[]) query.uniqueResult();
	    
	    VoApiExternal vo = new VoApiExternal();
		
		// No matching header returns a VoApiExternal with no field set.
		if (obj != null) {
			// Indexes follow the SELECT list, from 0 VIDTO through 7 HEADERAPI.
			vo.setVidto(obj[0] == null ? "":obj[0].toString());
			vo.setModule(obj[1] == null ? "":obj[1].toString());
			vo.setRequestPattern(obj[2] == null ? "" : obj[2].toString());
			vo.setResponsePattern(obj[3] == null ? "" : obj[3].toString());
			vo.setUrl(obj[4] == null ? "":obj[4].toString());
			vo.setApikey(obj[5] == null ? "":obj[5].toString());
			vo.setSecretkey(obj[6] == null ? "":obj[6].toString());
			
			// HEADER_API holds two comma-separated names, key header first, e.g. "h1,h2" gives
			// apikeyheader "h1" and apitokenheader "h2". A value without a comma gives an empty
			// apitokenheader.
			if (obj[7] != null) {
				// String.split drops trailing empty strings, so "h1," gives one element and an
				// empty apitokenheader, while ",h2" gives an empty apikeyheader; spaces around
				// names are kept.
				List<String> listHeader = Arrays.asList(obj[7].toString().split(","));
				vo.setApikeyheader(listHeader.get(0) == null ? "":listHeader.get(0));
				vo.setApitokenheader(listHeader.size() < 2 || listHeader.get(1) == null ? "":listHeader.get(1));
			}else {
				vo.setApikeyheader("");
				vo.setApitokenheader("");
			}
		}
		
		return vo;
	}
   
}
