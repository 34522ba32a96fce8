/*
 * Composite key that the AhmitsysDtlservices entity embeds. A row is identified by the pair of its
 * own VID and RSERV_VID, so the same VID may repeat under a different RSERV_VID. Both columns are
 * non-null and hold at most 64 characters.
 */
package id.co.ralrovik.jx.sys.app000.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AhmitsysDtlservicesPK implements Serializable {
	@Column(name = "VID", length = 64, nullable = false)
	private String vid; // vid DTLSERVICES

	@Column(name = "RSERV_VID", length = 64, nullable = false)
	private String rvid; // vid Ref

	/*
	 * Setter and Getter for Each field
	 */
	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getRvid() {
		return rvid;
	}

	public void setRvid(String rvid) {
		this.rvid = rvid;
	}

}
