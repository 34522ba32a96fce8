package id.co.ralrovik.jx.uam.app000.vo;

/**
 * @deskripsi - Class VO DtlService
 * */

public class VoDtlServices {
	/**
	 * All fields are Strings with no validation. Each stays null until its setter is called, and
	 * rserv_vid is kept as given.
	 */
	private String vid; 
	private String rserv_vid;
	private String vdata;
	private String vmessage;
	/**
	 * vstatus is a free String here, and no set of allowed values is enforced.
	 */
	private String vstatus;
	
	/**
	 * @return the vid
	 */
	public String getVid() {
		return vid;
	}
	/**
	 * @param vid the vid to set
	 */
	public void setVid(String vid) {
		this.vid = vid;
	}
	/**
	 * @return the rserv_vid
	 */
	public String getRserv_vid() {
		return rserv_vid;
	}
	/**
	 * @param rserv_vid the rserv_vid to set
	 */
	public void setRserv_vid(String rserv_vid) {
		this.rserv_vid = rserv_vid;
	}
	/**
	 * @return the vdata
	 */
	public String getVdata() {
		return vdata;
	}
	/**
	 * @param vdata the vdata to set
	 */
	public void setVdata(String vdata) {
		this.vdata = vdata;
	}
	/**
	 * @return the vmessage
	 */
	public String getVmessage() {
		return vmessage;
	}
	/**
	 * @param vmessage the vmessage to set
	 */
	public void setVmessage(String vmessage) {
		this.vmessage = vmessage;
	}
	/**
	 * @return the vstatus
	 */
	public String getVstatus() {
		return vstatus;
	}
	/**
	 * @param vstatus the vstatus to set
	 */
	public void setVstatus(String vstatus) {
		this.vstatus = vstatus;
	}
	
	
	
	
	
}
