/*
 * Serves the login page. It turns away unsupported HTTP methods, marks the response 401 unless
 * told not to, and writes fixed head markup and client scripts. It then uses request headers and
 * two database queries to choose a login template file and the message shown in it. Control runs
 * top to bottom through _jspService, with one early exit that redirects when a forwarded URI names
 * an internal package path. Device flags from the user-agent helper go into the session and steer
 * both the template choice and whether the browser-version check is emitted. When autosubmit is
 * true the page can emit a hidden credentials form and a script that submits it on load.
 */
package org.apache.jsp;

import com.gofrugal.raymedi.common.util.DatabaseUtil;
import com.gofrugal.raymedi.webreporter.servlet.InitWebReporterServlet;
import com.gofrugal.raymedi.webreporter.util.UAgentInfo;
import com.gofrugal.raymedi.webreporter.util.WebReporterUtil;

import java.io.File;
import java.sql.ResultSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet for the login page, built on the Jasper runtime base class. The two interfaces let the
 * container ask which resources the page depends on and which imports its expressions may resolve
 * against.
 */
public final class login_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Shared factory that hands out and takes back the PageContext for each request, and supplies
   * the application context the expression factory comes from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Map from resource path to timestamp, returned by getDependants so the container can compare
   * entries when deciding whether the page is stale. It is filled once in the static block below
   * and not changed by this class afterwards.
   */
  private static java.util.Map _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap(2);
    _jspx_dependants.put("/WEB-INF/lib/standard.jar", Long.valueOf(1535197089000L));
    _jspx_dependants.put("jar:file:/mnt/BuildHDD/home/build/build/WebReporter_build/WebReporter/web/WEB-INF/lib/standard.jar!/META-INF/c.tld", Long.valueOf(1090226686000L));
  }

  /**
   * Import names exposed through getPackageImports and getClassImports. The class set lists some
   * classes this file does not import itself, so it reflects the page's declared imports rather
   * than the Java import list above.
   */
  private static final java.util.Set _jspx_imports_packages;

  private static final java.util.Set _jspx_imports_classes;

  static {
    _jspx_imports_packages = new java.util.HashSet();
    _jspx_imports_packages.add("java.sql");
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("java.io");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = new java.util.HashSet();
    _jspx_imports_classes.add("com.gofrugal.raymedi.webreporter.util.DisplayContent");
    _jspx_imports_classes.add("com.gofrugal.raymedi.webreporter.servlet.InitWebReporterServlet");
    _jspx_imports_classes.add("com.gofrugal.raymedi.webreporter.util.WebReporterUtil");
    _jspx_imports_classes.add("com.gofrugal.raymedi.common.util.DatabaseUtil");
    _jspx_imports_classes.add("com.gofrugal.raymedi.common.util.CommonUtil");
    _jspx_imports_classes.add("com.gofrugal.raymedi.webreporter.util.UAgentInfo");
  }

  /**
   * Both fields are built lazily on first use. They are volatile so the double-checked locking in
   * the getters below publishes a fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map getDependants() {
    return _jspx_dependants;
  }

  public java.util.Set getPackageImports() {
    return _jspx_imports_packages;
  }

  public java.util.Set getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * The unsynchronized null test keeps the common path lock-free. The second test inside the lock
   * stops two threads that both saw null from each building a factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy pattern as the expression factory, taking the instance manager from this servlet's
   * config on the first call.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * One-time setup and teardown hooks; both are empty, so the page holds no per-instance resources
   * beyond the two lazy fields.
   */
  public void _jspInit() {
 }

  public void _jspDestroy() {
  }

  // Escapes HTML special characters; null stays null so it still prints as "null".
  private static String escapeHtml(String value) {
    if (value == null) {
      return null;
    }
    // Sized to the input because most characters copy across unchanged. Each escaped character
    // grows the buffer, for example "a<b" becomes "a&lt;b", six characters from three.
    StringBuilder escaped = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char ch = value.charAt(i);
      switch (ch) {
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '&': escaped.append("&amp;"); break;
        case '"': escaped.append("&quot;"); break;
        // Single quotes are escaped as well as double quotes, so a value can sit inside an
        // attribute quoted with either mark without ending it.
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(ch);
      }
    }
    return escaped.toString();
  }

  /**
   * Writes the whole page into the buffered JspWriter obtained below. Output that has not yet been
   * flushed can still be discarded by the error handling at the end.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

final java.lang.String _jspx_method = request.getMethod();
// Only GET, POST and HEAD reach the page and any other method gets 405. The exception is when the
// container dispatches here to render an error, where the original method is let through.
if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET POST or HEAD");
return;
}

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html");
      // Arguments mean no error page URL, session participation on, a buffer of 8192 and autoflush
      // on, so output is held until the buffer fills or the request ends.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
 
  
  // Any request without the skip_status_401 parameter gets status 401, while the login markup is
  // still written as the body. Sending the parameter with any value, even an empty one, keeps the
  // default status.
  if (request.getParameter("skip_status_401") == null) {
  	response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
  }
  
  // Failure text the authentication layer may place on the request under this attribute name; it
  // is appended to the displayed message further down.
  String loginFailure = (String)request.getAttribute("com.gofrugal.raymedi.tomcat.auth.LOGIN_FAILURE_MESSAGE");

// Set later from WebReporterUtil.isDukanPOS. When true it forces the redirect_to_tfa template
// regardless of device or autosubmit.
boolean dukanPOS = false;

      out.write('\n');
      out.write('\n');
      out.write("\n");
      out.write("\n");
      out.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n");
      out.write("<link href=\"/WebReporter/css/aqua/style.css\" rel=\"stylesheet\" type=\"text/css\">\n");
      out.write("<link rel=\"shortcut icon\" href=\"/WebReporter/favicon.ico\" />\n");
      out.write("<link href=\"/WebReporter/css/web-order.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
      out.write("<link href=\"/WebReporter/css/icon/style.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
      out.write("<link href=\"/WebReporter/css/style.css\" rel=\"stylesheet\" type=\"text/css\">\n");
      out.write("<link href=\"/WebReporter/css/bootstrap.min.css\" rel=\"stylesheet\" type=\"text/css\">\n");
      out.write(" \n");
      out.write("\n");
      out.write("\n");
      out.write("<script type=\"text/javascript\" src=\"/WebReporter/common_web/js/jquery.min.js\"></script>\n");
      out.write("<script type=\"text/javascript\" src=\"/WebReporter/js/popup.js\"></script>\n");

// Filled from the user-agent helper below; isScreen ends up true only when neither phone nor
// tablet was detected.
boolean isMobile = false;
boolean isTab = false;
boolean isScreen = false;
String autosubmit = "";
   // Normalizes the parameter. A missing value becomes "false" and any casing of "true" becomes
   // "true". Any other value such as "yes" is kept as sent, fails every later
   // equalsIgnoreCase("true") test and so behaves like false.
   autosubmit = request.getParameter("autosubmit");
	if( autosubmit == null){
		autosubmit = "false";
	}else if("true".equalsIgnoreCase(autosubmit)){
		autosubmit = "true";		
	}

String companyName = null;
String companyCode = null;
// rptHome, hint and footer stay empty for the whole request and are passed that way into the login
// template.
String rptHome = "";

String hint = "";
String footer = "";
String message = "";



      out.write("\n");
      out.write("\n");
      // Hidden overlay listing supported browsers. The style block near the end gives it
      // display:none, and the version-check script switches it on for outdated desktop browsers.
      out.write("<div class='browserVersion' />\n");
      out.write("\n");
      out.write("\t<div class='alert' >\n");
      out.write("\t\t<div class='iconContainer'>\n");
      // downloadBroser is defined in the script near the end and opens a download page in a new
      // window for the chosen browser key.
      out.write("\t\t\t<div class='notSupportedIcons' onclick=\"downloadBroser('FIREFOX')\">\n");
      out.write("\t\t\t\t<span class='img firefox'></span>\n");
      out.write("\t\t\t\t<span id='browser_firefox'></span>\n");
      out.write("\t\t\t</div>\n");
      out.write("\t\t\t<div class='notSupportedIcons' onclick=\"downloadBroser('CHROME')\">\n");
      out.write("\t\t\t\t<span class='img chrome'></span>\n");
      out.write("\t\t\t\t<span id='browser_chrome'></span>\n");
      out.write("\t\t\t</div>\n");
      out.write("\t\t\t<div class='notSupportedIcons' onclick=\"downloadBroser('IE')\">\n");
      out.write("\t\t\t\t<span class='img ie'></span>\n");
      out.write("\t\t\t\t<span id='browser_ie'></span>\n");
      out.write("\t\t\t</div>\n");
      out.write("\t\t\t<div class='notSupportedIcons' onclick=\"downloadBroser('SAFARI')\">\n");
      out.write("\t\t\t\t<span class='img safari'></span>\n");
      out.write("\t\t\t\t<span id='browser_safari'></span>\n");
      out.write("\t\t\t</div>\n");
      out.write("\t\t</div>\t\t\n");
      out.write("\t\t<div class='buttonContainer'>\n");
      // hideBrowserPopup hides the overlay again; the broButton style keeps this link itself
      // hidden by default.
      out.write("\t\t\t<span class='broButton' onclick='hideBrowserPopup()'>continue</span>\n");
      out.write("\t\t</div>\n");
      out.write("\t</div>\n");
      out.write("\t\n");
      out.write("</div> \n");
      out.write("<script type=\"text/javascript\">\n");
      out.write("    /*\n");
      out.write(" * A JavaScript implementation of the RSA Data Security, Inc. MD5 Message\n");
      out.write(" * Digest Algorithm, as defined in RFC 1321.\n");
      out.write(" * Copyright (C) Sam Writer 1999 - 2000.\n");
      out.write(" * Updated by Lee Editor 2000 - 2001.\n");
      out.write(" * See http://md5-script.example/site/legal.html for details.\n");
      out.write(" */\n");
      out.write("\n");
      out.write("/*\n");
      out.write(" * Convert a 32-bit number to a hex string with ls-byte first\n");
      out.write(" */\n");
      out.write("var hex_chr = \"0123456789abcdef\";\n");
      out.write("function rhex(num)\n");
      out.write("{\n");
      out.write("  str = \"\";\n");
      out.write("  for(j = 0; j <= 3; j++)\n");
      out.write("    str += hex_chr.charAt((num >> (j * 8 + 4)) & 0x0F) +\n");
      out.write("           hex_chr.charAt((num >> (j * 8)) & 0x0F);\n");
      out.write("  return str;\n");
      out.write("}\n");
      out.write("\n");
      out.write("/*\n");
      out.write(" * Convert a string to a sequence of 16-word blocks, stored as an array.\n");
      out.write(" * Append padding bits and the length, as described in the MD5 standard.\n");
      out.write(" */\n");
      out.write("function str2blks_MD5(str)\n");
      out.write("{\n");
      // Worked sizes: a 3-character string gives ((3+8)>>6)+1 = 1 block of 16 words. A
      // 56-character string gives ((56+8)>>6)+1 = 2 blocks, because the 0x80 marker and the length
      // word no longer fit in the first block.
      out.write("  nblk = ((str.length + 8) >> 6) + 1;\n");
      out.write("  blks = new Array(nblk * 16);\n");
      out.write("  for(i = 0; i < nblk * 16; i++) blks[i] = 0;\n");
      out.write("  for(i = 0; i < str.length; i++)\n");
      out.write("    blks[i >> 2] |= str.charCodeAt(i) << ((i % 4) * 8);\n");
      out.write("  blks[i >> 2] |= 0x80 << ((i % 4) * 8);\n");
      // The length is stored in bits near the end of the last block, so a 3-character input puts
      // 24 into word 14.
      out.write("  blks[nblk * 16 - 2] = str.length * 8;\n");
      out.write("  return blks;\n");
      out.write("}\n");
      out.write("\n");
      out.write("/*\n");
      out.write(" * Add integers, wrapping at 2^32. This uses 16-bit operations internally\n");
      out.write(" * to work around bugs in some JS interpreters.\n");
      out.write(" */\n");
      out.write("function add(x, y)\n");
      out.write("{\n");
      // Worked wrap: add(0xFFFFFFFF, 1) has low halves 0xFFFF + 1 = 0x10000. The high halves give
      // -1 + 0 + 1 = 0, so the result is 0, the 2^32 wrap.
      out.write("  var lsw = (x & 0xFFFF) + (y & 0xFFFF);\n");
      out.write("  var msw = (x >> 16) + (y >> 16) + (lsw >> 16);\n");
      out.write("  return (msw << 16) | (lsw & 0xFFFF);\n");
      out.write("}\n");
      out.write("\n");
      out.write("/*\n");
      out.write(" * Bitwise rotate a 32-bit number to the left\n");
      out.write(" */\n");
      out.write("function rol(num, cnt)\n");
      out.write("{\n");
      // The unsigned shift brings zeros in at the top so the bits rotated out land at the bottom.
      // Every shift amount used in calcMD5 lies between 4 and 23, inside the 1 to 31 range this
      // needs.
      out.write("  return (num << cnt) | (num >>> (32 - cnt));\n");
      out.write("}\n");
      out.write("\n");
      out.write("/*\n");
      out.write(" * These functions implement the basic operation for each round of the\n");
      out.write(" * algorithm.\n");
      out.write(" */\n");
      out.write("function cmn(q, a, b, x, s, t)\n");
      out.write("{\n");
      out.write("  return add(rol(add(add(a, q), add(x, t)), s), b);\n");
      out.write("}\n");
      out.write("function ff(a, b, c, d, x, s, t)\n");
      out.write("{\n");
      out.write("  return cmn((b & c) | ((~b) & d), a, b, x, s, t);\n");
      out.write("}\n");
      out.write("function gg(a, b, c, d, x, s, t)\n");
      out.write("{\n");
      out.write("  return cmn((b & d) | (c & (~d)), a, b, x, s, t);\n");
      out.write("}\n");
      out.write("function hh(a, b, c, d, x, s, t)\n");
      out.write("{\n");
      out.write("  return cmn(b ^ c ^ d, a, b, x, s, t);\n");
      out.write("}\n");
      out.write("function ii(a, b, c, d, x, s, t)\n");
      out.write("{\n");
      out.write("  return cmn(c ^ (b | (~d)), a, b, x, s, t);\n");
      out.write("}\n");
      out.write("\n");
      out.write("/*\n");
      out.write(" * Take a string and return the hex representation of its MD5.\n");
      out.write(" */\n");
      out.write("function calcMD5(str)\n");
      out.write("{\n");
      out.write("  x = str2blks_MD5(str);\n");
      out.write("  a =  1732584193;\n");
      out.write("  b = -271733879;\n");
      out.write("  c = -1732584194;\n");
      out.write("  d =  271733878;\n");
      out.write("\n");
      // Each pass takes one 16-word block. The four rounds of sixteen steps mix it into a, b, c
      // and d, and the adds at the end of the pass carry the state into the next block.
      out.write("  for(i = 0; i < x.length; i += 16)\n");
      out.write("  {\n");
      out.write("    olda = a;\n");
      out.write("    oldb = b;\n");
      out.write("    oldc = c;\n");
      out.write("    oldd = d;\n");
      out.write("\n");
      out.write("    a = ff(a, b, c, d, x[i+ 0], 7 , -680876936);\n");
      out.write("    d = ff(d, a, b, c, x[i+ 1], 12, -389564586);\n");
      out.write("    c = ff(c, d, a, b, x[i+ 2], 17,  606105819);\n");
      out.write("    b = ff(b, c, d, a, x[i+ 3], 22, -1044525330);\n");
      out.write("    a = ff(a, b, c, d, x[i+ 4], 7 , -176418897);\n");
      out.write("    d = ff(d, a, b, c, x[i+ 5], 12,  1200080426);\n");
      out.write("    c = ff(c, d, a, b, x[i+ 6], 17, -1473231341);\n");
      out.write("    b = ff(b, c, d, a, x[i+ 7], 22, -45705983);\n");
      out.write("    a = ff(a, b, c, d, x[i+ 8], 7 ,  1770035416);\n");
      out.write("    d = ff(d, a, b, c, x[i+ 9], 12, -1958414417);\n");
      out.write("    c = ff(c, d, a, b, x[i+10], 17, -42063);\n");
      out.write("    b = ff(b, c, d, a, x[i+11], 22, -1990404162);\n");
      out.write("    a = ff(a, b, c, d, x[i+12], 7 ,  1804603682);\n");
      out.write("    d = ff(d, a, b, c, x[i+13], 12, -40341101);\n");
      out.write("    c = ff(c, d, a, b, x[i+14], 17, -1502002290);\n");
      out.write("    b = ff(b, c, d, a, x[i+15], 22,  1236535329);\n");
      out.write("\n");
      out.write("    a = gg(a, b, c, d, x[i+ 1], 5 , -165796510);\n");
      out.write("    d = gg(d, a, b, c, x[i+ 6], 9 , -1069501632);\n");
      out.write("    c = gg(c, d, a, b, x[i+11], 14,  643717713);\n");
      out.write("    b = gg(b, c, d, a, x[i+ 0], 20, -373897302);\n");
      out.write("    a = gg(a, b, c, d, x[i+ 5], 5 , -701558691);\n");
      out.write("    d = gg(d, a, b, c, x[i+10], 9 ,  38016083);\n");
      out.write("    c = gg(c, d, a, b, x[i+15], 14, -660478335);\n");
      out.write("    b = gg(b, c, d, a, x[i+ 4], 20, -405537848);\n");
      out.write("    a = gg(a, b, c, d, x[i+ 9], 5 ,  568446438);\n");
      out.write("    d = gg(d, a, b, c, x[i+14], 9 , -1019803690);\n");
      out.write("    c = gg(c, d, a, b, x[i+ 3], 14, -187363961);\n");
      out.write("    b = gg(b, c, d, a, x[i+ 8], 20,  1163531501);\n");
      out.write("    a = gg(a, b, c, d, x[i+13], 5 , -1444681467);\n");
      out.write("    d = gg(d, a, b, c, x[i+ 2], 9 , -51403784);\n");
      out.write("    c = gg(c, d, a, b, x[i+ 7], 14,  1735328473);\n");
      out.write("    b = gg(b, c, d, a, x[i+12], 20, -1926607734);\n");
      out.write("\n");
      out.write("    a = hh(a, b, c, d, x[i+ 5], 4 , -378558);\n");
      out.write("    d = hh(d, a, b, c, x[i+ 8], 11, -2022574463);\n");
      out.write("    c = hh(c, d, a, b, x[i+11], 16,  1839030562);\n");
      out.write("    b = hh(b, c, d, a, x[i+14], 23, -35309556);\n");
      out.write("    a = hh(a, b, c, d, x[i+ 1], 4 , -1530992060);\n");
      out.write("    d = hh(d, a, b, c, x[i+ 4], 11,  1272893353);\n");
      out.write("    c = hh(c, d, a, b, x[i+ 7], 16, -155497632);\n");
      out.write("    b = hh(b, c, d, a, x[i+10], 23, -1094730640);\n");
      out.write("    a = hh(a, b, c, d, x[i+13], 4 ,  681279174);\n");
      out.write("    d = hh(d, a, b, c, x[i+ 0], 11, -358537222);\n");
      out.write("    c = hh(c, d, a, b, x[i+ 3], 16, -722521979);\n");
      out.write("    b = hh(b, c, d, a, x[i+ 6], 23,  76029189);\n");
      out.write("    a = hh(a, b, c, d, x[i+ 9], 4 , -640364487);\n");
      out.write("    d = hh(d, a, b, c, x[i+12], 11, -421815835);\n");
      out.write("    c = hh(c, d, a, b, x[i+15], 16,  530742520);\n");
      out.write("    b = hh(b, c, d, a, x[i+ 2], 23, -995338651);\n");
      out.write("\n");
      out.write("    a = ii(a, b, c, d, x[i+ 0], 6 , -198630844);\n");
      out.write("    d = ii(d, a, b, c, x[i+ 7], 10,  1126891415);\n");
      out.write("    c = ii(c, d, a, b, x[i+14], 15, -1416354905);\n");
      out.write("    b = ii(b, c, d, a, x[i+ 5], 21, -57434055);\n");
      out.write("    a = ii(a, b, c, d, x[i+12], 6 ,  1700485571);\n");
      out.write("    d = ii(d, a, b, c, x[i+ 3], 10, -1894986606);\n");
      out.write("    c = ii(c, d, a, b, x[i+10], 15, -1051523);\n");
      out.write("    b = ii(b, c, d, a, x[i+ 1], 21, -2054922799);\n");
      out.write("    a = ii(a, b, c, d, x[i+ 8], 6 ,  1873313359);\n");
      out.write("    d = ii(d, a, b, c, x[i+15], 10, -30611744);\n");
      out.write("    c = ii(c, d, a, b, x[i+ 6], 15, -1560198380);\n");
      out.write("    b = ii(b, c, d, a, x[i+13], 21,  1309151649);\n");
      out.write("    a = ii(a, b, c, d, x[i+ 4], 6 , -145523070);\n");
      out.write("    d = ii(d, a, b, c, x[i+11], 10, -1120210379);\n");
      out.write("    c = ii(c, d, a, b, x[i+ 2], 15,  718787259);\n");
      out.write("    b = ii(b, c, d, a, x[i+ 9], 21, -343485551);\n");
      out.write("\n");
      out.write("    a = add(a, olda);\n");
      out.write("    b = add(b, oldb);\n");
      out.write("    c = add(c, oldc);\n");
      out.write("    d = add(d, oldd);\n");
      out.write("  }\n");
      // Four words at eight hex digits each give a 32-character digest.
      out.write("  return rhex(a) + rhex(b) + rhex(c) + rhex(d);\n");
      out.write("}\n");
      out.write("\n");
      // Copies the visible uname field into the j_username field that the form posts, then
      // submits. It expects a form named loginform with uname, j_username and j_password fields on
      // the page.
      out.write("function doSubmit(){\n");
      out.write("//var db=document.loginform.CboProd;\n");
      out.write("//document.loginform.j_username.value=db[db.selectedIndex].value +\":\"+document.loginform.uname.value;\n");
      out.write("document.loginform.j_username.value=document.loginform.uname.value;\n");
      out.write("\n");
      out.write("document.loginform.j_password.value=document.loginform.j_password.value;\n");
      out.write("\n");
      out.write("document.loginform.submit();\n");
      out.write("}\n");
      out.write("\n");
      out.write("</script>\n");
      out.write("\n");
      out.write("<script type=\"text/javascript\">\n");
      out.write("\n");
      // Writes a notice into the document whenever the screen is not exactly 1024 by 768.
      out.write("function resolutioncheck(){\n");
      out.write("var correctwidth=1024\n");
      out.write("var correctheight=768\n");
      out.write("if (screen.width!=correctwidth||screen.height!=correctheight){\n");
      out.write("  document.write(\"<center><span>This webpage is best viewed with screen resolution\"\n");
      out.write("                     +correctwidth+\"*\"+correctheight+\". Your current resolution is \"+screen.width+\"*\"+screen.height+\n");
      out.write("                     \". <br> If possible, please change the resolution!<//span><//center>\")\n");
      out.write("  }\n");
      out.write("}\n");
      out.write("\n");
      out.write("\n");
      out.write("function trim(str){\n");
      out.write("  s = str.replace(/^(\\\\s)*/, '');\n");
      out.write("  s = s.replace(/(\\\\s)*$/, '');\n");
      out.write("  return s;\n");
      out.write(" }\n");
      out.write(" \n");
      // Enter-key handler. It reads the key code from window.event where that exists and from the
      // event's which otherwise. On code 13 it submits only when both fields, passed through trim,
      // are non-empty; otherwise it focuses the first empty field, username before password.
      out.write("function postForm(e){\n");
      out.write("   var key;\n");
      out.write("   \n");
      out.write("   if(window.event){  //IE\n");
      out.write("      key = window.event.keyCode;\n");
      out.write("     }else {  //firefox\n");
      out.write("      key = e.which;\n");
      out.write("     }\n");
      out.write("    \n");
      out.write("   if (key == 13) // Check whether enter key is pressed.\n");
      out.write("    { \n");
      out.write("\t  \n");
      out.write("      var uname = document.loginform.uname.value;\n");
      out.write("      var passw = document.loginform.j_password.value;\n");
      out.write("      uname = trim(uname);\n");
      out.write("      passw = trim(passw);\n");
      out.write("      if(uname != '' && passw != ''){       \n");
      out.write("       doSubmit();\n");
      out.write("      }else if(uname == ''){\n");
      out.write("    \t  \n");
      out.write("    \t  document.loginform.uname.focus();\n");
      out.write("      }else if(passw == ''){\n");
      out.write("    \t  \n");
      out.write("    \t  document.loginform.j_password.focus();\n");
      out.write("      }\n");
      out.write("    } \n");
      out.write("}\n");
      out.write("\n");
      out.write("</script>\n");
      out.write("\n");
      out.write("\n");
      out.write("<script>\n");
      out.write("//<![CDATA[\n");
      // When the page is loaded inside a frame, the parent window is sent one level up. The catch
      // swallows the error a browser raises when the parent is on another origin.
      out.write("try{\n");
      out.write("\t\t\t\tif(window.self !== window.top){\n");
      out.write("\t\t\t\t\t\t\t\tparent.location.assign('../');\n");
      out.write("\t\t\t\t}\n");
      out.write("}catch(e){ }\n");
      out.write("//]]>\n");
      out.write("</script>\n");
      out.write("\n");
      out.write("\n");


	String userAgent = request.getHeader("user-agent");   
// Diagnostic output goes to standard output on every request; userAgent is read again further down
// before the MSIE test.
System.out.println("useragent="+userAgent);
	
String accept = request.getHeader("accept");   
String referer = request.getHeader("referer");   

// This attribute is present only when the request was forwarded here. A forwarded URI containing
// the internal package prefix, compared in lower case, sends the browser to ../index.do and ends
// the page.
String forwardUri = (String)
	request.getAttribute("javax.servlet.forward.request_uri");
if (forwardUri != null
	&& forwardUri.toLowerCase().indexOf("com.gofrugal.raymedi.") != -1) {
	
	response.sendRedirect("../index.do");
	return;
}
// Starts as "false" and is overwritten only when the demo query below finds IS_DEMO set to true in
// any casing.
String IS_DEMO = "false";
	
// Device detection from the User-Agent and Accept headers; the phone tier maps to isMobile and the
// tablet tier to isTab.
UAgentInfo agentObj=new UAgentInfo(request.getHeader("User-Agent"),request.getHeader("Accept"));
	isMobile = agentObj.isTierIphone;
	isTab = agentObj.isTierTablet;
	
	isScreen = (!isMobile && !isTab);
	System.out.println(" isScreen :: "+isScreen+"  isMobile::: "+isMobile+" isTab :: "+isTab);
	// The flags are stored as the strings "true" or "false", and getSession() creates a session
	// when none exists. IS_MOBILE is read back from the session a few steps later.
	request.getSession().setAttribute("IS_MOBILE",""+isMobile);
	request.getSession().setAttribute("IS_TAB",""+isTab);
	request.getSession().setAttribute("IS_SCREEN",""+isScreen);
	System.out.println("Session variables ::: isscreen :: "+request.getSession().getAttribute("IS_SCREEN"));


      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");

	ResultSet rs = null;
	String schemaPrefix = "";
	String extraColumn = "";
try {
	// For base product DE in any casing, the query also reads retail_outlet_id and targets the
	// prefixed table. That gives "Select cmpcode,cname,retail_outlet_id from
	// Raymedi..WR_Companymast where cmpcode = (...)"; otherwise it reads Companymast directly.
	if("DE".equalsIgnoreCase(InitWebReporterServlet.base_product)){
		schemaPrefix = "Raymedi..WR_";
		extraColumn = ",retail_outlet_id";
	}
	String getComId = "Select cmpcode,cname"+extraColumn+" from "+schemaPrefix+"Companymast ";
	getComId += "where cmpcode = (Select prop_value from project_properties ";
	getComId += "where prop_name = 'DEFAULT_COMPANY_CODE')";	
	// Only the first row is used. With no row, or on any exception including a failed query,
	// companyName and companyCode stay null and those nulls are passed to the template.
	rs = DatabaseUtil.getResultSet(getComId);
	if(rs.next()){
		companyName = rs.getString("cname");
		companyCode = rs.getString("cmpcode");
	}	
	
} catch (Exception ex) {		
		ex.printStackTrace();
} finally {
	// Closed through DatabaseUtil whether or not the read succeeded.
	if (rs != null) {
		DatabaseUtil.closeResultSet(rs);
	}
}

      out.write('\n');
      out.write('\n');

String template_file = null;
// Path of the servlet that forwarded here, or null on a direct request; below it decides between
// the session-expired text and the error parameter.
String servletPath = (String)request.getAttribute("javax.servlet.forward.servlet_path");
    // Escaping '>' means a value containing --> cannot close the HTML comment early. A missing
    // value prints as the text null.
    out.write("<!--forward_servlet_path=" + escapeHtml(servletPath) + " -->");
    
    out.write("<!--param=" + escapeHtml(request.getParameter("id")) + " -->");
    
    ResultSet rs_demo=null;
    String prop_value = "";
    String query = "";

   String IS_DEMO_USER="";
   try{
             // Turns three name/value rows of project_properties into one row with three columns.
             // MAX over a CASE that is null for every other property picks the matching value, or
             // null when that property is absent.
             query = "SELECT MAX(case when prop_name='IS_DEMO' then prop_value end ) IS_DEMO, MAX(case when prop_name='DEMO_USER' then prop_value end ) DEMO_USER, MAX(case when prop_name='DEMO_PWD' then prop_value end ) DEMO_PWD  from project_properties ";
	
	    rs_demo = DatabaseUtil.getResultSet(query);
		if(rs_demo.next()){
			// Demo user and password are taken only when IS_DEMO is true in any casing; otherwise
			// all three variables keep their defaults.
			if("true".equalsIgnoreCase(rs_demo.getString("IS_DEMO"))){
					IS_DEMO = rs_demo.getString("IS_DEMO");
					IS_DEMO_USER = rs_demo.getString("DEMO_USER");
					prop_value = rs_demo.getString("DEMO_PWD");
			}
		}
		
		String username = request.getParameter("uname");
		
		if("".equalsIgnoreCase(IS_DEMO_USER)){
		}
   	}catch(Exception ex){
   		ex.printStackTrace();
   	}finally{
     	if(rs_demo != null){
     		DatabaseUtil.closeResultSet(rs_demo);
     	}
   	}
	    
    // A forward from any path other than the five listed shows the session-expired text. A direct
    // request, where servletPath is null, or a forward from one of those paths falls to the else
    // branch.
    if(servletPath != null && !"/index.do".equals(servletPath) && !"/mobile.do".equals(servletPath)  && !"/j_security_check".equals(servletPath)  && !"//pages/index.jsp".equals(servletPath) && !"/logout.do".equals(servletPath) )
	{
		
		    message = "Session Expired. Please login again.";
	   
		
	
	}
	else
	{
	    out.write("\n      <!-- \n       -->\n      ");

      // The error parameter is escaped before it reaches the template. When the parameter is
      // absent, message becomes null here.
      message = escapeHtml(request.getParameter("error"));
      
      out.write("\n   \t  <!-- </font>  -->\n\n\n");

	}

    
// Appends the failure text in brackets. For example "Session Expired. Please login again." with
// failure "Bad credentials" becomes "Session Expired. Please login again. [ Bad credentials]".
if (loginFailure != null){
	message = message + " [ "+loginFailure+"]";
}


// Static base product from InitWebReporterServlet, used for the RPOS6 test and passed into the
// template.
String base_product = InitWebReporterServlet.base_product;
String IS_MOBILE = (String)request.getSession().getAttribute("IS_MOBILE");

userAgent = request.getHeader("user-agent");   
System.out.println("useragent="+userAgent);
	
	


System.out.println("IS_MOBILE :: "+IS_MOBILE);

// Ensures the template receives an empty string rather than null when no message was set.
if(message == null){
	message = "";
}
		dukanPOS = WebReporterUtil.isDukanPOS();
				System.out.println(" IsDukanPOS :: "+dukanPOS);
				
				// Template choice, traced: dukanPOS wins first. Otherwise, when autosubmit is not
				// true, a non-phone request on base product RPOS6 whose user agent lacks MSIE gets
				// login_weborder_template.html if web ordering is on, or newLogin.html if it is
				// off. Any other non-phone request gets login_template.html, and a phone gets
				// newLogin.html. A tablet is not isMobile and follows the non-phone rules. With
				// autosubmit true and dukanPOS false no template is chosen.
				if(dukanPOS){
					template_file = "redirect_to_tfa.html";
				}else if(!"true".equalsIgnoreCase(autosubmit)){
					if(!isMobile){
							if("RPOS6".equalsIgnoreCase(base_product) && !(userAgent != null && userAgent.toUpperCase().contains("MSIE"))){
							if(InitWebReporterServlet.is_weborder && (!isMobile)){
								template_file = "login_weborder_template.html";
							}else{
								template_file = "newLogin.html";
							}
						}else{
							template_file = "login_template.html";
						}
					}else{
						template_file = "newLogin.html";
					
					}
				}
				// The template path is web_home followed directly by "web", the platform separator
				// and the file name. For example, web_home "/opt/app/" with newLogin.html gives
				// "/opt/app/web/newLogin.html".
				if(template_file != null){
							System.out.println("........ template_file=" + template_file + ":" + message);
					StringBuilder loginTemplate = WebReporterUtil.getLoginPageTemplate(InitWebReporterServlet.web_home + "web" + File.separator + template_file, base_product, rptHome, 
						companyName, companyCode, hint, footer, message);
						out.write(loginTemplate.toString());
				}					
			

					// The hidden form is written only when the project property
					// IS_LOGIN_AUTOSUBMIT_ALLOWED is true in any casing; user and password come
					// from the j_user and j_pass parameters.
					if("true".equalsIgnoreCase(autosubmit)){
						String isLoginAutosubmitAllowed = DatabaseUtil.getProjectProperty("IS_LOGIN_AUTOSUBMIT_ALLOWED");
						String user = request.getParameter("j_user");
							String pass =request.getParameter("j_pass");   
							


      out.write('\n');
if("true".equalsIgnoreCase(isLoginAutosubmitAllowed)){
      out.write("\n");
      // The form posts to j_security_check relative to the current path. Its onsubmit returns
      // false, but a script call to form.submit() does not fire onsubmit, so doSubmit still sends
      // it.
      out.write("	<form method=\"post\" action=\"j_security_check\" name=\"loginform\" onsubmit=\"return false\" >\n");
      out.write("	 <input type=\"hidden\" name=\"j_username\" value=\"\">\n");
      out.write("         <input type=\"hidden\" name=\"uname\" value=\"");
      // Escaped for the double-quoted attribute; a missing parameter prints as the text null.
      out.print(escapeHtml(user));
      out.write("\">\n");
      out.write("         <input type=\"hidden\" name=\"j_password\" value=\"");
      out.print(escapeHtml(pass));
      out.write("\">\n");
      out.write("         <input type=\"hidden\" name=\"j_security_check\"  value=\"login\"/>\n");
      out.write("	</form>\n");
}

					}
			


      out.write('\n');
      out.write('\n');

						// The onload hook is written whenever autosubmit is true, whether or not
						// the property allowed the hidden form; doSubmit then uses whatever
						// loginform the page holds.
						if("true".equalsIgnoreCase(autosubmit)){


      out.write("\n");
      out.write("<script>\n");
      out.write("window.onload=doSubmit;\n");
      out.write("</script>\n");

						}
					
				



      out.write("\n");
      out.write("\n");
      // .browserVersion covers the whole viewport with a translucent layer above the page and
      // starts hidden. The icon classes pick tiles out of one shared image by background-position.
      out.write("<style>\n");
      out.write("\t.browserVersion{\n");
      out.write("\t\tbackground: rgba(0, 0, 0, 0.4);\n");
      out.write("\t\theight: 100%;\n");
      out.write("\t\tleft: 0;\n");
      out.write("\t\tposition: absolute;\n");
      out.write("\t\ttop: 0;\n");
      out.write("\t\twidth: 100%;\n");
      out.write("\t\tz-index:100;\n");
      out.write("\t\tdisplay:none;\n");
      out.write("\t}\n");
      out.write("\t.alert {\n");
      out.write("\t\tbackground-image: url(\"/WebReporter/images/browser_version.gif\");\n");
      out.write("\t\tbackground-repeat:no-repeat;\n");
      out.write("\t\tbackground-position:0px 0px;\n");
      out.write("    \tborder: 1px solid transparent;\n");
      out.write("    \tborder-radius: 4px;\n");
      out.write("    \tbox-sizing: border-box;\n");
      out.write("    \tcolor: #a94442;\n");
      out.write("    \tfont-family: \"Helvetica Neue\",Helvetica,Arial,sans-serif;\n");
      out.write("    \tposition:relative;\n");
      out.write("    \theight:271px;\n");
      out.write("    \twidth:524px;\n");
      out.write("    \ttop:25%;\n");
      out.write("    \tmargin:auto;\n");
      out.write("\n");
      out.write("\t}\n");
      out.write("\t.notSupportedTxt{\n");
      out.write("\t\tpadding: 30px 50px;\n");
      out.write("\t\tfont-size: 22px;\n");
      out.write("\t\ttext-align:center;\n");
      out.write("\t}\n");
      out.write("\t.notSupportedIcons{\n");
      out.write("\t\tmargin:5px;\n");
      out.write("\t\tposition:relative;\n");
      out.write("\t\tborder: 2px solid transparent\n");
      out.write("\t}\n");
      out.write("\t.notSupportedIcons:hover{\n");
      out.write("\t\tborder-color: lightgray;\n");
      out.write("\t\tcursor: pointer;\n");
      out.write("\t\t\n");
      out.write("\t}\n");
      out.write("\t.notSupportedIcons .img{\n");
      out.write("\t\twidth:90px;\n");
      out.write("\t\theight:90px;\n");
      out.write("\t\tmargin:auto;\n");
      out.write("\t\tdisplay:block;\n");
      out.write("\t\tbackground-image: url(\"/WebReporter/images/browser_version.gif\");\n");
      out.write("\t\tbackground-repeat:no-repeat;\n");
      out.write("\t}\n");
      out.write("\t.firefox{\n");
      out.write("\t\tbackground-position:1px -286px;\n");
      out.write("\t}\n");
      out.write("\t.chrome{\n");
      out.write("\t\tbackground-position: -110px -286px;\n");
      out.write("\t}\n");
      out.write("\t.ie{\n");
      out.write("\t\tbackground-position: -338px -286px;\n");
      out.write("\t}\n");
      out.write("\t.safari{\n");
      out.write("\t\tbackground-position: -226px -286px;\n");
      out.write("\t}\n");
      out.write("\t.notSupportedIcons span{\n");
      out.write("\t\tdisplay:block;\n");
      out.write("\t\tcolor:black;\n");
      out.write("\t\tfont-size: 13px;\n");
      out.write("\t\ttext-align:center;\n");
      out.write("\t}\n");
      out.write("\t.iconContainer{\n");
      out.write("\t\t\n");
      out.write("\t\tmargin:auto;\n");
      out.write("\t\tpadding-top: 100px;\n");
      out.write("    \twidth: 85%\n");
      out.write("\t}\n");
      out.write("\t.buttonContainer{\n");
      out.write("\t\t\n");
      out.write("\t\tmargin: auto;\n");
      out.write("    \tpadding-top: 15px;\n");
      out.write("    \twidth: 10%;\n");
      out.write("\t}\n");
      out.write("\t\n");
      out.write("\t.broButton{\n");
      out.write("\t\tfloat:right;\n");
      out.write("\t\ttext-decoration: underline;\n");
      out.write("\t\tcolor:blue;\n");
      out.write("\t\tcursor: pointer;\n");
      out.write("\t\tdisplay:none;\n");
      out.write("\t}\n");
      out.write("\t.iconContainer div{\n");
      out.write("\t\t\n");
      out.write("\t\tdisplay:inline-block;\t\t\n");
      out.write("\t}\n");
      out.write("</style>\n");
      out.write("<script>\n");
      // A detected browser below its minimum counts as outdated. The overlay labels on ready are
      // built from these same values.
      out.write("var CHROME_MIN_VERSION = 33.0;\n");
      out.write("var FIREFOX_MIN_VERSION = 28.0;\n");
      out.write("var IE_MIN_VERSION = 10.0;\n");
      out.write("var SAFARI_MIN_VERSION = 5.0;\n");
      out.write("\n");
      // Returns true only for a non-empty string whose leading number parses below the minimum. An
      // undefined or empty string gives false, and so does one that parses to NaN, since NaN <
      // version is false.
      out.write("function getVersion(str,version){\n");
      out.write("	var flg = false;\n");
      out.write("	if(typeof str !== 'undefined' && str.length > 0){\n");
      out.write("		\n");
      out.write("		var broVal =parseFloat(str);\n");
      out.write("\t\t\n");
      out.write("		if(parseFloat(str) < version){\n");
      out.write("\t\t\t\n");
      out.write("			flg = true;\n");
      out.write("		}\n");
      out.write("	}\n");
      out.write("	return flg;\n");
      out.write("}\n");
      out.write("function getBrowserVersion(){\n");
      out.write("\n");
      out.write("	try {\n");
      out.write("	console.log('Inside the getBrowser version');\n");
      out.write("		var flg = false;\n");
      // Tokens are tested in the order CHROME/, VERSION/, FIREFOX/, MSIE against the upper-cased
      // agent, and the first one found decides.
      out.write("		var usrAge = $.trim(navigator.userAgent.toUpperCase());\n");
      out.write("\n");
      out.write("		if(usrAge.indexOf('CHROME/') > 0 ){\n");
      out.write("			// this is chrome browser, don't support $.browser.version\n");
      out.write("			var start = usrAge.indexOf('CHROME/');\n");
      out.write("			var end = usrAge.indexOf(' ',start+7);\n");
      // Takes exactly four characters after "CHROME/". "CHROME/32.0.1700" yields "32.0", which is
      // below 33, so the overlay shows; "CHROME/120.0" yields "120.", parsed as 120.
      out.write("			var str=usrAge.substring(start+7,start+11);\n");
      out.write("			//alert('Your chrome version is :: '+str );\n");
      out.write("\n");
      out.write("			return getVersion(str,CHROME_MIN_VERSION);\n");
      out.write("			\n");
      out.write("		}else if(usrAge.indexOf('VERSION/') > 0 ){\n");
      out.write("			// this is safari browser, don't support $.browser.version\n");
      out.write("			var start = usrAge.indexOf('VERSION/');\n");
      out.write("			var end = usrAge.indexOf(' ',start+8);\n");
      // Takes three characters after "VERSION/": "VERSION/5.1.7" yields "5.1", which is not below
      // 5.0, so no overlay.
      out.write("			var str=usrAge.substring(start+8,start+11);\n");
      out.write("			//alert('Your safari version is :: '+str );\n");
      out.write("			\n");
      out.write("			//var str = $.browser.version;\n");
      out.write("			//alert(str);\n");
      out.write("			return getVersion(str,SAFARI_MIN_VERSION);\n");
      out.write("			\n");
      out.write("		}else if(usrAge.indexOf('FIREFOX/') > 0 ){\n");
      out.write("			// this is firefox, supports $.browser.version\n");
      // Relies on $.browser.version from jQuery. When that property is absent str is undefined and
      // getVersion returns false; if $.browser itself is missing, the thrown error is caught and
      // false is returned.
      out.write("			var str = $.browser.version;\n");
      out.write("			return getVersion(str,FIREFOX_MIN_VERSION);\n");
      out.write("			 \n");
      out.write("		}else if(usrAge.indexOf('MSIE') > 0 ){\n");
      out.write("			\n");
      out.write("			var str = $.browser.version;\n");
      out.write("			return getVersion(str,IE_MIN_VERSION);\n");
      // For any other browser the function falls off the end and returns undefined, which the
      // caller treats like false.
      out.write("		}else{\n");
      out.write("\t\t\t\n");
      out.write("			flg = false;\n");
      out.write("		}\n");
      out.write("	}catch(err) {\n");
      out.write("\t   \n");
      out.write("		return false;\n");
      out.write("	}\n");
      out.write("}\n");
      out.write("function hideBrowserPopup(){\n");
      out.write("	\n");
      out.write("	$('.browserVersion').css('display','none');\n");
      out.write("}\n");
      // Maps the key to a download page and opens it in a new window; an unknown key leaves url
      // null and nothing opens.
      out.write("function downloadBroser(browser){\n");
      out.write("\n");
      out.write("	var url = null;\n");
      out.write("	if(browser === 'FIREFOX'){\n");
      out.write("		\n");
      out.write("		url = 'https://www.mozilla.org/en-US/firefox/new/';\n");
      out.write("	}else if(browser === 'CHROME'){\n");
      out.write("		\n");
      out.write("		url = 'https://www.google.co.in/chrome/browser/desktop/';\n");
      out.write("	}else if(browser === 'IE'){\n");
      out.write("		\n");
      out.write("		url = 'http://windows.microsoft.com/en-in/internet-explorer/download-ie';\n");
      out.write("	}if(browser === 'SAFARI'){\n");
      out.write("		\n");
      out.write("		url = 'http://support.apple.com/downloads/#safari';\n");
      out.write("	}\n");
      out.write("	if(url === null){\n");
      out.write("		return;\n");
      out.write("	}\n");
      out.write("	window.open(url,'_blank');\n");
      out.write("}\n");
      // On document ready the labels are filled from the minimum-version constants. The version
      // check after them is written into the script only for non-phone, non-tablet requests, so
      // phones and tablets never see the overlay.
      out.write("$(window).ready(function(){\n");
      out.write("	\n");
      out.write("	$('#browser_firefox').html('Firefox V. '+FIREFOX_MIN_VERSION+'+');\n");
      out.write("	$('#browser_chrome').html('Chrome V. '+CHROME_MIN_VERSION+'+');\n");
      out.write("	$('#browser_ie').html('IE V. '+IE_MIN_VERSION+'+');\n");
      out.write("	$('#browser_safari').html('Safari V. '+SAFARI_MIN_VERSION+'+');\n");
      out.write("	");
if(!isTab && !isMobile){
      out.write("\n");
      out.write("		if(getBrowserVersion()){\n");
      out.write("			\n");
      out.write("			$('.browserVersion').css('display','block');\n");
      out.write("			\n");
      out.write("		}else{\n");
      out.write("			 $('.browserVersion').css('display','none');\n");
      out.write("			//$('#web-container').height('57%');		\n");
      out.write("			\n");
      out.write("			//$('#web-container').height('50%');\n");
      out.write("			//$('.browserVersion').css('display','block');\n");
      out.write("		}\n");
      out.write("	");
} 
      out.write("\n");
      out.write("});\n");
      out.write("</script>\n");
  } catch (java.lang.Throwable t) {
    // SkipPageException ends the page quietly. For anything else, output is flushed if the
    // response is already committed, since headers are gone. Otherwise it is cleared so the error
    // output starts clean. Then the page context handles the error, or a ServletException wraps it
    // when no context was created.
    if (!(t instanceof javax.servlet.jsp.SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        try {
          if (response.isCommitted()) {
            out.flush();
          } else {
            out.clearBuffer();
          }
        } catch (java.io.IOException e) {}
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      else throw new ServletException(t);
    }
  } finally {
    // Runs on every exit from the try block, including the redirect return, handing the page
    // context back to the factory.
    _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
