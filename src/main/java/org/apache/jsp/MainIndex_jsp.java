/*
 * Renders the main report page as one HTML response. It writes the page head with its script and
 * style links, then a header bar with About, change password, logout, a company selector and a
 * report "Go To" autocomplete, then a content area that loads pages into an iframe, then a footer.
 * The menu tree stored in the session under "reportMenus" is turned by buildMenuItems into
 * JavaScript arrays MENU_ITEMS1, MENU_ITEMS2 and so on, one per row group, and each array is
 * handed to a COOLjsMenu object. _jspService writes the page from top to bottom; each small tag
 * helper returns true when its tag asks to skip the page, and _jspService then returns at once.
 * buildMenuItems and the break-count loop in _jspService use the same row-grouping rule, and the
 * instance field menuGroupCount must be zeroed before each build, under the page's lock.
 */
package org.apache.jsp;

import com.gofrugal.raymedi.common.util.ConnectionUtil;
import com.gofrugal.raymedi.common.util.Menu;
import com.gofrugal.raymedi.common.util.SetupConfig;
import com.gofrugal.raymedi.common.util.WebUtil;
import com.gofrugal.raymedi.webreporter.servlet.InitWebReporterServlet;
import com.gofrugal.raymedi.webreporter.util.WebReporterUtil;

import java.util.LinkedHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import org.ajaxtags.tags.AjaxAutocompleteTag;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.html.RewriteTag;

/**
 * The two runtime interfaces are met by getDependants, getPackageImports and getClassImports,
 * which only return the static collections filled in the static blocks below.
 */
public final class MainIndex_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

	/**
	 * 
	 *  This jsp main index without using frameset
	 */
	
	 private Menu currentMenu=null;
     /**
      * Holds the totalMenu value at the moment currentMenu was last set. When it is above 6 and
      * currentMenu has level 1, column breaks and level-3 sub lists get negative offsets (left)
      * instead of positive ones. Like currentMenu, it lives on the page instance, so it carries
      * over between recursive calls of buildMenuItems and between requests.
      */
     private int menuItemIndex=0;
	
	/**
	 * Counts the MENU_ITEMS arrays opened so far. buildMenuItems uses it to name each new array
	 * and to place it 20 px below the previous one, and _jspService reads it afterwards to know
	 * how many COOLjsMenu objects to create. It is shared by every recursive call and must be set
	 * to 0 before the top-level call.
	 */
	private int menuGroupCount=0;

	public MainIndex_jsp() {
		int menusPerLine = InitWebReporterServlet.NO_OF_MENU_PERLINE;
	}
     
     /**
      * Builds JavaScript object literals for up to 36 entries of reportMenus, starting at key
      * index, and recurses into child maps. Entries are read as cnt = index, index+1, ..., so the
      * map must be keyed by consecutive Integer values; a missing key gives a null menu and an
      * exception. Any exception ends the build, and the text collected so far is returned; on a
      * null map that text is empty. The caller must close the last array with "];".
      */
     private StringBuilder buildMenuItems(LinkedHashMap reportMenus, int index ){
    	// 2024 is only the starting capacity; the builder grows as needed.
    	StringBuilder content = new StringBuilder(2024);
    	// Counts items emitted by this call. It decides whether an item needs a leading comma and,
    	// at every multiple of 18, where a column break is written.
    	int totalMenu=0;
    	// Sums the widths of top-level items in the current group and restarts at 1 when a group
    	// opens; once it passes 980, the next top-level item opens a new MENU_ITEMS array. Being
    	// local, it starts at 0 in every recursive call.
    	int groupWidth = 0;
    	
    	// Holds the width of the previous top-level item and is used as the horizontal offset of
    	// the next one; the first item gets 60.
    	int menuWidth=60;
		int width=0;
    	
    	try{
    		// at most 36 menus are taken from the start index on
    		for(int cnt=index; cnt<= reportMenus.size() && cnt < index + 36; cnt++ ){
    			
        	// cnt is autoboxed to Integer, so a map keyed by any other type yields null here.
        	// Examples: index 1 with 50 entries visits keys 1 to 36; index 37 with 40 entries
        	// visits 37 to 40; an index above the size visits nothing.
        	Menu menu=(Menu)reportMenus.get(cnt);
        	
        	// A group opens only on an item of level 0 or below: either the first such item, or
        	// one that arrives after the running width has passed 980. Example: with every
        	// top-level width at 150, the sum after seven items is 1 + 1050 = 1051, so the eighth
        	// top-level item starts MENU_ITEMS2.
        	if ( (groupWidth > 980 || groupWidth== 0 )   && menu.getMenuLevel() <=0 ){        		
        		// end of group
        		if(menuGroupCount!=0){
        			content.append("]; ");
        		}
        		// Incrementing first makes group numbers start at 1, matching the var names and
        		// the COOLjsMenu loop in _jspService.
        		menuGroupCount++;        		
        		groupWidth=1;        		        		        		
        		// The header object fixes the group's screen position. Group 1 gets pos [5,80] and
        		// itemoff [0,60]; group 2 gets [5,100] and [0,70]; each further row sits 20 px
        		// lower.
        		content.append("\n var MENU_ITEMS"+menuGroupCount+" = [{pos:[5,"+( 60 + menuGroupCount*20) +"], itemoff:[0,"+( 50 +  menuGroupCount*10) + "], leveloff:[0,0], style:Level1STYLE, size:[25,50], delay:[100,400]}");	
        		
        		// In the first group the first item is written with totalMenu at 0 and so gets no
        		// leading comma, hence the comma after the header here. Later groups in the
        		// top-level call open when totalMenu is already above 0, so the item supplies its
        		// own comma.
        		if(menuGroupCount==1){        		
        			content.append(",");
        		}
        	}
        	// one pass per block of 36 child menus
        	int breakNeeded=1;
	    	// Example: 40 children give (40+35)/36 = 2 passes, the first listing children 1 to 36 and
	    	// the second 37 to 40, each under an item with the same code. Exactly 36 children give
	    	// 1 pass.
	    	if( menu.getChildMenu()!=null){
	    		breakNeeded = (menu.getChildMenu().size()+35)/36; 
	    	}
	    	
    		// Each pass writes a full item of its own, so a parent with many children appears once
    		// per block of 36.
    		for(int k=0;k<breakNeeded;k++){
			
			StringBuilder itemContent = new StringBuilder(2024);
			
    		// The leading comma separates this item from the previous one in the same array;
    		// totalMenu is 0 only for the first item of the call.
    		if(totalMenu > 0) 
    			itemContent.append(","); 			

    		itemContent.append("\n{code:\"" ); 		
    		itemContent.append(menu.getMenuName()); 					 
    		itemContent.append("\""); 					 
    				    			    		
    		// A parent item gets "#" so that it only opens its sub list. A leaf whose URL already
    		// holds "javascript:" is used as is; other leaves are wrapped in a call to a page
    		// function; a leaf with no URL gets an empty one.
    		String menuUrl = menu.getMenuURL();
    		
    		if( menu.getChildMenu()!=null){
    			itemContent.append(",url:\"" + "#" + "\"" );
    		} else if( menuUrl!=null ){    			
    			if(menuUrl.contains("javascript:")){
    				itemContent.append(",url:\"" + menuUrl + "\"" );
    			}else{
    				// Uses the same switch as the page's openTo function: with smart reports the
    				// leaf opens in a new window through openNewWindow, otherwise showpage loads
    				// it into the content iframe.
    				if(InitWebReporterServlet.smartReportsEnabled){
    					itemContent.append(",url:\"javascript:openNewWindow('" + menuUrl + "')\"" );
    				}else{
    					itemContent.append(",url:\"javascript:showpage('" + menuUrl + "')\"" );
    				} 					 					 
    			}
    			    			
    			
    		}else{
    			itemContent.append(",url:\"\"" );
    		}
    		
    		// A target is added only when the menu defines one.
    		if ( menu.getMenuTarget()!=null  ){
    			itemContent.append(",target:\"" + menu.getMenuTarget() + "\"" );
    		}		 										
    		    		    		    		    		        	    				  		
    		// Every 18th item (totalMenu 18, 36, ...) that has no children starts a new column.
    		// Its itemoff is -17*21, which evaluates to -357 in the browser, paired with 258, or
    		// -258 when the current top-level menu has level 1 and sits beyond item 6. A top-level
    		// leaf landing on such a position takes this branch and so does not update currentMenu
    		// or menuWidth.
    		if((totalMenu > 0 )&&  ( totalMenu % 18==0 )  && menu.getChildMenu()==null){
        		// need break   
    			if( currentMenu.getMenuLevel()==1 && menuItemIndex > 6 ){
    				itemContent.append(", format:{itemoff:[-17*21,-258]}" );
    			}else{
    				itemContent.append(", format:{itemoff:[-17*21,258]}" );
    			}
        		  		
	    	}else{
	    		// Top-level items record themselves as currentMenu. Later items and nested calls
	    		// read it to pick the side their breaks and sub lists open to.
	    		if( menu.getMenuLevel()<=0 ){

	    			currentMenu=menu;
	    			// Remembers this item's position in the call, so children built under it can
	    			// tell whether it sits past the 6th item.
	    			menuItemIndex=totalMenu;
	    			
	    			
	    			// Width is 7 px per character, with each "&nbsp;" counted as one character; it
	    			// is raised to 60 below 60 and replaced by 150 above 140. Examples: "Sales"
	    			// gives 35 → 60, a 17-character name gives 119, a 21-character name gives 147
	    			// → 150.
	    			width=menu.getMenuName().replaceAll("&nbsp;","-").length()*7;
	    			
	    			if(width < 60){
	    				width=60;
	    			}else if(width > 140){
	    				width=150;
	    			}
	    			
	    			// The offset is the previous item's width, so items follow one another. A
	    			// first item of width 119 is written with offset 60, and the next item with
	    			// offset 119.
	    			itemContent.append(", \"format\":{\"itemoff\":[0,"+menuWidth+"], \"size\":[25,"+width+"]");
	    			itemContent.append(" }");
	    			
	    			menuWidth = width;
	    			// Feeds the group-width total tested at the top of the loop. The break-count
	    			// loop in _jspService adds the same widths and has to keep the same rule.
	    			groupWidth += menuWidth;	    			
	    		}
	    		
	    		// A nested item that has children of its own gets the sub-menu style, and at each
	    		// 18th position the same column offset that leaves get.
	    		if( menu.getMenuLevel()>0 && menu.getChildMenu()!=null){	    			
	    			itemContent.append(", \"format\":{" );
	    			if((totalMenu > 0 )&&  ( totalMenu % 18==0 )){
	    				itemContent.append("\"itemoff\":[-17*21,258]," );
	    			}	    			    		 
	    			itemContent.append("style:Level2SubMenuSTYLE}");
	    		}	    		
	    	}           		
    		

    			// Only parents get a sub list. Its first object sets the list's layout, the
    			// children from the recursive call follow, and "]" closes it.
    			if ( menu.getChildMenu()!=null  ){
    			    			
	    			
	    			if( menu.getMenuLevel()>0 ){
	    				// Third-level lists open with leveloff -258 under a level-1 current menu
	    				// beyond item 6, and with leveloff 180 otherwise.
	    				if( currentMenu.getMenuLevel()==1 && menuItemIndex > 6 ){
	        				// sub menus
	    					itemContent.append(",sub:[ {itemoff:[-21,0],leveloff:[0,-258], style:Level3STYLE}," );	
	        				}else{
	        					// sub menus
	        					itemContent.append(",sub:[ {itemoff:[21,0],leveloff:[0,180], style:Level3STYLE}," );	
	        				}
	    			}else{
	    				// Lists directly under a top-level item use Level2STYLE and are 260 px
	    				// wide.
	    				itemContent.append(",sub:[ {itemoff:[21,0], leveloff:[21,0], style:Level2STYLE, size:[25,260]}," );
	    			}
	    			StringBuilder builder;	
	    			
	    			// The recursive call shares currentMenu, menuItemIndex and menuGroupCount with
	    			// this one; its start index k*36+1 selects the block of children for pass k,
	    			// so pass 1 starts at 37.
	    			builder=buildMenuItems( menu.getChildMenu() , k*36 + 1 ) ;
	    			
	    			// An empty child block adds nothing, which leaves the layout object as the
	    			// list's only entry.
	    			if(builder.length() > 0 ){
	    				itemContent.append(builder.toString() );
	    			}	    			 			
	    			
	    			itemContent.append("]" );    			    			
	    		} 		
    		// The item text always holds at least its code, so it is always closed and counted;
    		// totalMenu therefore rises once per pass, not once per menu.
    		if(itemContent.length()> 0 ){
    			itemContent.append("}");
    			totalMenu++;
    		}
    		content.append(itemContent.toString() );
    		
        	}           		
        
    	}    	
    	}catch(Exception e){
    		// menus built so far are returned
    	}
    	// Holds every item finished before an exception. An item being built when the exception
    	// came is dropped, because itemContent reaches content only at the end of its pass, while
    	// group headers are already in content.
    	return content ;
    }
	
    /**
     * Replaces the five characters that have special meaning in HTML text and quoted attributes,
     * and keeps all others. Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. Null comes back
     * as null, which JspWriter.print writes as the text "null".
     */
    private static String escapeHtml(String value) {
        if (value == null) {
            return null;
        }
        // The 16 extra characters leave room for a few entities before the builder has to grow.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The static factory gives out and takes back the page context on every request, and supplies
     * the application context used for expression language.
     */
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    private static java.util.Map _jspx_dependants;

    private static final java.util.Set _jspx_imports_packages;

    private static final java.util.Set _jspx_imports_classes;

    static {
        // Maps each included fragment, tag library and jar the page depends on to a last-modified
        // time. getDependants returns this map so the container can tell when one of them has
        // changed.
        _jspx_dependants = new java.util.HashMap(11);
        _jspx_dependants.put("/WEB-INF/ajaxtags.tld", Long.valueOf(1491867004000L));
        _jspx_dependants.put("/WEB-INF/struts-logic.tld", Long.valueOf(1491867004000L));
        _jspx_dependants.put("/WEB-INF/lib/standard.jar", Long.valueOf(1535197089000L));
        _jspx_dependants.put("jar:file:/mnt/BuildHDD/home/build/build/WebReporter_build/WebReporter/web/WEB-INF/lib/RayMedi_common_lib.jar!/META-INF/common.tld", Long.valueOf(1534398800000L));
        _jspx_dependants.put("/WEB-INF/struts-html.tld", Long.valueOf(1491867004000L));
        _jspx_dependants.put("jar:file:/mnt/BuildHDD/home/build/build/WebReporter_build/WebReporter/web/WEB-INF/lib/standard.jar!/META-INF/fmt.tld", Long.valueOf(1090226686000L));
        _jspx_dependants.put("/WEB-INF/lib/RayMedi_common_lib.jar", Long.valueOf(1534398820000L));
        _jspx_dependants.put("/WEB-INF/displaytag-11.tld", Long.valueOf(1491867004000L));
        _jspx_dependants.put("/WEB-INF/struts-bean.tld", Long.valueOf(1491867004000L));
        _jspx_dependants.put("/WEB-INF/authorise.tld", Long.valueOf(1491867004000L));
        _jspx_dependants.put("/pages/jspf/common_include.jspf", Long.valueOf(1491867004000L));
    }

    static {
        // The package and class imports of the page, returned by getPackageImports and
        // getClassImports for the runtime's name lookup.
        _jspx_imports_packages = new java.util.HashSet();
        _jspx_imports_packages.add("java.sql");
        _jspx_imports_packages.add("javax.servlet");
        _jspx_imports_packages.add("javax.servlet.http");
        _jspx_imports_packages.add("javax.servlet.jsp");
    }

    static {
        _jspx_imports_classes = new java.util.HashSet();
        _jspx_imports_classes.add("com.gofrugal.raymedi.common.util.DisplayTagUtil");
        _jspx_imports_classes.add("com.gofrugal.raymedi.common.util.SetupConfig");
        _jspx_imports_classes.add("java.util.HashMap");
        _jspx_imports_classes.add("java.util.LinkedHashMap");
        _jspx_imports_classes.add("com.gofrugal.raymedi.common.displaytag.SimpleCurrencyDecorator");
        _jspx_imports_classes.add("java.util.Vector");
        _jspx_imports_classes.add("com.gofrugal.raymedi.common.util.Menu");
        _jspx_imports_classes.add("com.gofrugal.raymedi.common.displaytag.SimpleDateDecorator");
        _jspx_imports_classes.add("com.gofrugal.raymedi.common.util.ConnectionUtil");
        _jspx_imports_classes.add("com.gofrugal.raymedi.common.util.GTableUtil");
        _jspx_imports_classes.add("com.gofrugal.raymedi.common.displaytag.SimpleDateTimeDecorator");
        _jspx_imports_classes.add("com.gofrugal.raymedi.webreporter.servlet.InitWebReporterServlet");
        _jspx_imports_classes.add("com.gofrugal.raymedi.webreporter.util.WebReporterUtil");
        _jspx_imports_classes.add("com.gofrugal.raymedi.common.util.WebUtil");
        _jspx_imports_classes.add("java.util.Hashtable");
        _jspx_imports_classes.add("com.gofrugal.raymedi.common.util.CommonReportUtil");
    }

    /**
     * Pool of html:rewrite handlers shared by all the rewrite helpers. It is created in _jspInit
     * and released in _jspDestroy, so the helpers rely on running between the two.
     */
    private TagHandlerPool rewriteTagPool;

    private TagHandlerPool messageTagPool;

    /**
     * A separate pool for message tags that also set a bundle, so a handler carrying a bundle is
     * never handed to the key-only helper.
     */
    private TagHandlerPool bundleMessageTagPool;

    private TagHandlerPool autocompleteTagPool;

    /**
     * Both objects are created lazily on first use and published through volatile fields, so other
     * threads see them fully built.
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

    public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
        // Double-checked locking: the outer test avoids the lock once the field is set, and the
        // inner test stops two threads from both creating the factory.
        if (_el_expressionfactory == null) {
            synchronized (this) {
                if (_el_expressionfactory == null) {
                    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
                }
            }
        }
        return _el_expressionfactory;
    }

    public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
        // Same lazy, locked creation as the expression factory, using the servlet config.
        if (_jsp_instancemanager == null) {
            synchronized (this) {
                if (_jsp_instancemanager == null) {
                    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
                }
            }
        }
        return _jsp_instancemanager;
    }

    public void _jspInit() {
        // All four pools are built before any request; the tag helpers below would fail on a null
        // pool.
        rewriteTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        messageTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        bundleMessageTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        autocompleteTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        // Returns all pooled tag handlers when the page is taken out of service.
        rewriteTagPool.release();
        messageTagPool.release();
        bundleMessageTagPool.release();
        autocompleteTagPool.release();
    }

    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

        final java.lang.String _jspx_method = request.getMethod();
        // Only GET, POST and HEAD are served, and any other method gets 405. An error dispatch is
        // let through whatever its method.
        if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)
                && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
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
            // Sets up the page context with the error page /common/pages/errorpage.jsp, a session,
            // an 8192-byte buffer and auto-flush. Errors thrown below reach that error page
            // through handlePageException.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"/common/pages/errorpage.jsp", true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"\n\"http://www.w3.org/TR/html4/loose.dtd\">\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n<html>\n<head>\n<script type=\"text/javascript\" src=\"common_web/js/jquery.min.js\"></script>\n");
      out.write("\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n");
      out.write("\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
  // Each helper writes a context-relative URL inside the attribute. A true result means the tag
  // asked to skip the page, and returning here leaves the rest of the response unwritten.
  if(rewriteAjaxCss(pageContext)) return;
      out.write("\" />\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
  if(rewriteCalendarCss(pageContext)) return;
      out.write("\" />\n");
  // The request attribute marks these two scripts as already written in this request, so a later
  // copy in the same request leaves them out. It is set only after both tags have run.
  if(request.getAttribute("hq_ajaxtags.js")==null){
      out.write("\n  <script type=\"text/javascript\" src=\"");
  if(rewritePrototypeJs(pageContext)) return;
      out.write("\"></script>\n  <script type=\"text/javascript\" src=\"");
  if(rewriteAjaxtagsJs(pageContext)) return;
      out.write("\"></script>\n");
    request.setAttribute("hq_ajaxtags.js","1");
      out.write('\n');
   }
      out.write("\n  <script language=\"javascript\" src=\"");
  if(rewriteCommonUtilJs(pageContext)) return;
      out.write("\"></script>\n  <script language=\"javascript\" src=\"");
  if(rewriteAjaxTreeJs(pageContext)) return;
      out.write("\"></script>\n   <script language=\"javascript\" src=\"");
  if(rewritePopupJs(pageContext)) return;
      out.write("\"></script>\n");
 // Applies the same once-per-request guard to the three calendar scripts, keyed by
 // "hq_calendar.js".
 if(request.getAttribute("hq_calendar.js")==null){
      out.write("\n<script language=\"javascript\" src=\"js/calendar.js\"></script>\n<script language=\"javascript\" src=\"js/calendar-en.js\"></script>\n<script language=\"javascript\" src=\"js/calendar-setup.js\"></script>\n");
    request.setAttribute("hq_calendar.js","1");
      out.write('\n');
 } 
      out.write("\n\n<link href=\"");
  if(rewriteStyleCss(pageContext)) return;
      out.write("\" rel=\"stylesheet\" type=\"text/css\">\n");
 boolean inPrinter_friendlyMode=request.getParameter("PRINTER_FRIENDLY")!=null;
      out.write('\n');
      out.write("\n<style type=\"text/css\" title=\"stylesheet.css\">\n@IMPORT \"common_web/js/COOLjsMenu/Css/menu_styles.css\";\n</style>\n<script src=\"common_web/js/COOLjsMenu/Scripts/coolmenu.js\" type=\"text/javascript\"></script>\n<script type='text/javascript' src='js/general.js'></script>\n<script type=\"text/javascript\" src=\"common_web/js/ajax_init.js\"></script>\n<script src=\"js/jquery.magnific-popup.min.js\"></script>\n<link href=\"css/magnific-popup.css\" rel=\"stylesheet\"/>\n");

  // These session values may be null. escapeHtml passes null on, so the fields below then show
  // "null". A null user_name fails both name tests further down, so the change-password block is
  // shown.
  String user_name									= (String)session.getAttribute("USER_NAME");
  String user_id									= (String)session.getAttribute("USER_ID"); 
  String user_type									= (String)session.getAttribute("USER_TYPE");
  String roleId										= (String)session.getAttribute("ROLE_ID");

 String companyName 								= null; 

      out.write("\n\n<noscript>Your browser does not support script</noscript>\n");
 
   // The menu map is loaded only when the session has none. The code further down reads it back
   // from the session rather than taking a return value, so a menu appears only if a map is stored
   // there.
   if( session.getAttribute("reportMenus") == null )
   	WebReporterUtil.getMenu( request );

      out.write(" \n\n<script type='text/javascript'>\nfunction openNewWindow(url){\n    if(url.indexOf('salesorder') > -1){\n        console.log(url);\n        location.href = url;\n        return;\n    }else{\n        var sOptions;\n        var myWindow;\n        var is_chrome = navigator.userAgent.toLowerCase().indexOf('chrome') > -1;\n        if (!is_chrome){\n        sOptions = 'resizable=yes,toolbar=yes,scrollbars=yes';\n        sOptions = sOptions + ',width=' + (screen.availWidth - 10).toString();\n        sOptions = sOptions + ',height=' + (screen.availHeight - 122).toString();\n        sOptions = sOptions + ',screenX=0,screenY=0,left=0,top=0';\n        }\n        myWindow = window.open(url,'',sOptions);\n        myWindow.resizeTo( screen.availWidth, screen.availHeight );\n        menuEmpty();\n    }\n}\n\n    function openTo(){\n      var rptname = document.getElementById('rptName').value;      \n      var rptid = document.getElementById('rptId').value;\n      ");
 // Chooses the body of the generated openTo function. With smart reports the picked report opens
 // in a new window through reports/index.html; otherwise commonReport.do is loaded into the
 // content iframe.
 if(InitWebReporterServlet.smartReportsEnabled){ 
      out.write("\n      \turl = \"reports/index.html?reportId=\"+rptid;\n      \topenNewWindow(url);\n      ");
} else {
      out.write("   \n      \turl=\"commonReport.do?reportid=\" + rptid;\n      \tshowpage(url);\n      ");
} 
      // setSelectedValue sends the company picked in the autocomplete to setCompanyServlet.view.
      // getStatus keeps the new name and code on "success" (and sets it as default when the box is
      // ticked), leaves the fields alone on "changed", and otherwise restores the previous values.
      out.write("\n    }\n    \n    function menuEmpty(){\n    document.getElementById(\"rptName\").value='';\n    }\n</script>\n\n<script type=\"text/javascript\">\nvar preCmpName;\t\t\nvar preCmpCode;\n\nfunction setSelectedValue(){\n\tvar cmpCode = $F('cmpCode');\n\tvar cmpName = $F('cmpName');\t\t\n\tvar url = 'setCompanyServlet.view?companyCode=' + encodeURIComponent(cmpCode) + '&comapanyName=' + encodeURIComponent(cmpName); \n\tvar myAjax = new AJAXJsonInteraction(url, getStatus);\t\n\tmyAjax.doGet();\n}\n\t\nfunction getStatus(data){\n   \tvar status = data.status;\n   \tvar info = data.info;\n  \t\n\talert(info); \n  \t//$('msg').innerHTML = '<font color=\"#9C6A1F\">' + info + '</font>';\t\n\t\n\tif(status == \"success\"){\n\t\tpreCmpName = $('cmpName').value;\n\t\tpreCmpCode = $('cmpCode').value;\n\t\tdefaultComapanySetting();\n\t}else if(status == \"changed\"){\n\t\t// Do Nothing..\n\t}else{\n\t\t$('cmpName').value = preCmpName;\n\t\t$('cmpCode').value = preCmpCode;\n\t}\n\n}\t  \n\nfunction defaultComapanySetting(){\n\tvar defaultCheck = $('defaultCmp');\t\t\n\tif(defaultCheck.checked){\n\t\tsetDefaultCompany();\n");
      out.write("\t}\n}\n    \nfunction setDefaultCompany(){\n\tvar cmpCode = $F('cmpCode');\n\tvar url = 'setCompanyServlet.view?companyCode=' + encodeURIComponent(cmpCode) + '&default=true'; \n\tvar myAjax = new AJAXJsonInteraction(url, getStatus);\n\tmyAjax.doGet();\n}\n\n</script>\n    <title>");
      // The title text from SetupConfig is printed as it is.
      out.print( SetupConfig.res_main_title);
      out.write("</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<style type=\"text/css\">\nbody {\n\tmargin-left: 0px;\n\tmargin-top: 0px;\n\tmargin-right: 0px;\n\tmargin-bottom: 0px;\n}\n</style>\n</head>\n<body onload=\"onloadMethod()\" >\n<!-- Header,Menus and Goto  : STARTS -->\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n  <tbody>\n    <tr>     \n      <td nowrap>");
 // is_weborder swaps the logo here, and the About label and heading below.
 if( InitWebReporterServlet.is_weborder ){ 
      out.write("\n<div class=\"sprite_weborderlogo\"></div>\n ");
 } else{
      out.write("\n\t\t<img src=\"images/index/web-reporter-logo.gif\" >\n ");
} 
      out.write("\n       </td>\n      <td width=\"70%\" align=\"right\" valign=\"top\" nowrap>\n         <table  border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n          <tr>\n              <td colspan=\"12\" align=\"right\" nowrap=\"nowrap\">\n              <div style=\"float:right;margin-right:6px;\">\n              <div style=\"display:block;float:left;\">\n              <div class=\"sprite_mp_home\"></div>\n              <div style=\"float:left;\">&nbsp;<a href=\"/WebReporter\" class=\"top-txt\">Home</a></div>\n              <div class=\"sprite_topvline\"></div>\n              <div class=\"sprite_mp_about\"></div>\n              <div style=\"float:left\" >&nbsp;<a href=\"http://www.acme.example/about.html\" target=\"_blank\" class=\"top-txt\">About Us</a>\n              </div><div class=\"sprite_topvline\"></div>\n              <div class=\"sprite_mp_reporter\"></div>\n               ");
 if( InitWebReporterServlet.is_weborder ){ 
      out.write("\n              <div style=\"float:left;\">&nbsp;<a href=\"#test-modal\" class=\"popup-modal top-txt\">About WebOrder</a>\n              ");
} else{ 
      out.write(" \n              <div style=\"float:left;\">&nbsp;<a href=\"#test-modal\" class=\"popup-modal top-txt\">About WebReporter</a>\n              ");
} 
      out.write("\n\t\t\t\t<div id=\"test-modal\" class=\"white-popup-block mfp-hide\" style=\"background-color:#fff;width:30%;text-align:center;margin:auto;\">\n\t\t\t\t<div style=\"color: #3B3B3B;margin-left: 35px;padding-top: 10px;text-align: left;\">\n\t\t\t\t");
 if( InitWebReporterServlet.is_weborder ){ 
      out.write("\n              <h2>About WebOrder</h2>\n              ");
} else{ 
      out.write(" \n              <h2>About WebReporter</h2>\n              ");
} 
      out.write("\n\t\t\t\t</div>\n\t\t\t\t<table class=\"table\" width=\"100%\" style=\"font-family:helvetica,sans-serif;font-size:14px;\"> \n\t\t\t\t<tr><td align=\"right\" width=\"20%\">Version &nbsp;:</td><td width=\"3%\"></td><td align=\"left\" width=\"25%\">");
  // Version and build date come from message resources printed by the bean:message helpers; the
  // date is read from the "build" bundle.
  if(messageBuildVersion(pageContext)) return; 
      out.write("</td></tr>  \n\t\t\t\t<tr><td align=\"right\" width=\"20%\">Build Date &nbsp;:</td><td width=\"3%\"></td><td align=\"left\" width=\"25%\">");
  if(messageBuildDateTime(pageContext)) return; 
      out.write("</td></tr>\n\t\t\t\t</table>    \n\t\t\t\t<p style=\"padding-bottom:30px;\"><a class=\"popup-modal-dismiss\" href=\"#\" style=\"text-decoration:none;\"><input type=\"button\" id=\"closebtn\" name=\"close\" value=\"close\"/></a></p>\n\t\t\t\t</div> \n              </div><div class=\"sprite_topvline\"></div>\n              <div class=\"sprite_mp_feedback\"></div>\n              <div style=\"float:left\">&nbsp;<a href=\"http://www.acme.example/contact.html\" target=\"_blank\" class=\"top-txt\">Contact Us</a>\n              </div><div class=\"sprite_topvline\"></div>\n\t");
 // The change-password popup is offered to every user except SUPERUSER and admin, compared without
 // regard to case.
 if( !"SUPERUSER".equalsIgnoreCase( user_name ) && !"admin".equalsIgnoreCase( user_name )){ 
      out.write("\n    \t<div class=\"sprite_mp_changepwd\"></div>\n        <div style=\"float:left\">&nbsp;<a href=\"#changePwd\" class=\"popup-modal top-txt\" >Change Password</a>\n\n\t\t\t<div id=\"changePwd\" class=\"white-popup-block mfp-hide\" style=\"background-color:#fff;width:40%;text-align:center;margin:auto;\">\n\t\t\t    <div style=\"color: #3B3B3B;margin-left: 35px;padding-top: 10px;\">\n\t\t\t        <span class=\"closebtn\" style=\"float:right;padding-right: 10px;cursor: pointer;\">X</span>\n\t\t\t        <h2 style=\"text-align: center;\">Change Password</h2>\n\t\t\t    </div>\n\t\t\t    <br>\n\t\t\t    <table id=\"changePassword\" class=\"table\" width=\"100%\" style=\"font-family:helvetica,sans-serif;font-size:14px;\">\n\t\t\t        <tr>\n\t\t\t            <td align=\"left\" width=\"30%\" style=\"padding-left:30px;padding-bottom:10px;font-size:16px\">Old Password :</td>\n\t\t\t            <td align=\"left\" width=\"30%\">\n\t\t\t                <input maxlength=\"15\" size=\"15\" id=\"old_password\" type=\"password\" placeholder=\"Old password\" />\n\t\t\t            </td>\n\t\t\t        </tr>\n\t\t\t        <tr>\n\t\t\t            <td align=\"left\" width=\"30%\" style=\"padding-left:30px;padding-bottom:10px;font-size:16px\">New Password :</td>\n");
      out.write("\t\t\t            <td align=\"left\" width=\"30%\">\n\t\t\t                <input maxlength=\"15\" size=\"15\" id=\"new_password\" type=\"password\" placeholder=\"New password\" />\n\t\t\t            </td>\n\t\t\t        </tr>\n\t\t\t        <tr>\n\t\t\t            <td align=\"left\" width=\"30%\" style=\"padding-left:30px;padding-bottom:10px;font-size:16px\">Re-type New Password :</td>\n\t\t\t            <td align=\"left\" width=\"30%\">\n\t\t\t                <input maxlength=\"15\" size=\"15\" id=\"confirm_password\" type=\"password\" placeholder=\"Re-type new password\" />\n\t\t\t            </td>\n\t\t\t        </tr>\n\t\t\t        ");
 // The OTP checkbox needs both the base product "DE" from InitWebReporterServlet and a CUST_CODE
 // in the session.
 if( "DE".equalsIgnoreCase(InitWebReporterServlet.base_product) && session.getAttribute( "CUST_CODE" ) != null){ 
      out.write("\n\t\t\t        <tr>\n\t\t\t        <td colspan=\"2\">\n\t\t\t        <input type=\"checkbox\" id=\"earnsmart\" name=\"earnsmart\" onchange=\"setOTPstatus()\"> Enable OTP for EarnSmart receipt authentication<br>\n\t\t\t        </td>\n\t\t\t        </tr>\n\t\t\t        ");
} 
      out.write("\n\t\t\t    </table>\n\t\t\t    <br>\n\t\t\t            <input type=\"button\" id=\"closebtn\" onclick=\"send()\" name=\"save\" value=\"Save\" style=\"width:66px;height:30px\"/>\n\t\t\t            &nbsp;&nbsp;&nbsp;\n\t\t\t        <!-- <a class=\"popup-modal-dismiss\" href=\"#\" style=\"text-decoration:none;\"> -->\n\t\t\t            <input type=\"button\" id=\"closebtn\" class=\"closebtn\" name=\"close\" value=\"Cancel\" style=\"width:76px;height:30px\"/>\n\t\t\t        <!-- </a> -->\n\t\t\t    <p style=\"padding-bottom:20px;\" id=\"msgdiv\"></p>\n\t\t\t</div>\n\t\t</div>\n     \t<div class=\"sprite_topvline\"></div>\n\t");
} 
      out.write("\n              <div class=\"sprite_mp_logout\"></div>\n              <div style=\"float:left\"><a href=\"logout.do\" class=\"top-txt\">&nbsp;Logout</a>&nbsp;<span class=\"fontBlackBold\">[");
      // Escaped because the name comes from the session and is placed in page text.
      out.print(escapeHtml(user_name));
      out.write("]</span></div>\n              </div>\n              </td>              \n          </tr>          \n          <tr align=\"right\">\n              <td colspan=\"12\" nowrap>\n              <table align=\"right\" border=\"0\" ><tbody><tr>\n              \n                </tr></tbody>\n              </table>\n              </td>\n          </tr>\n\t\t\t");
 
			// The query id tells the report autocomplete which list to fetch: DE with ROLE users
			// gets DE_goto_report_list_role, other DE users DE_goto_report_list, ROLE users
			// elsewhere goto_report_list_role, and everyone else goto_report_list. The initial
			// value is always replaced. This test reads ConnectionUtil.baseProduct, not the
			// InitWebReporterServlet field used for the OTP checkbox.
			String reportListQueryId = "goto_report_list";
			
			if( "DE".equalsIgnoreCase(ConnectionUtil.baseProduct) ){
				if( "ROLE".equalsIgnoreCase( user_type ) )
					reportListQueryId = "DE_goto_report_list_role";
				else
					reportListQueryId = "DE_goto_report_list";
			}
		    else if( "ROLE".equalsIgnoreCase( user_type ) )
			   reportListQueryId = "goto_report_list_role";
		    else 
		      reportListQueryId = "goto_report_list";
			
		  
      out.write("\n\t\t  <tr>   \n          \t<td align=\"right\" colspan=\"12\" class=\"fontBlackBold\" nowrap>\n\t\t\t <!-- Change Company : Starts -->\n       ");

          // The company selector appears only for DE, and only when the request attribute
          // CHANGE_CMP_NOT_REQUIRED is not "true". An absent attribute gives
          // Boolean.valueOf(null), which is false, so the selector shows.
          if( "DE".equalsIgnoreCase(ConnectionUtil.baseProduct) && !Boolean.valueOf( (String)request.getAttribute("CHANGE_CMP_NOT_REQUIRED") ) ){
          
              companyName  = (String)session.getAttribute( "COMPANY_NAME" );
               
            // Falls back to WebUtil.DEFAULT_COMPANY_NAME when the session stores no company.
            if( companyName == null ) 
             	companyName  = WebUtil.DEFAULT_COMPANY_NAME;
          
      out.write("\n\t   \n\t\t\t\t\t\t\t              <span class=\"fontBlackBold\"> Company </span>\n\t\t\t\t\t\t\t                 <input type=\"hidden\" id=\"change_company_log\" name=\"change_company_log\" value=\"\"/> \n\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t <input autocomplete=\"off\" id=\"cmpName\" name=\"cmpName\" value=\"");
      // Escaped because it lands inside a double-quoted value attribute.
      out.print(escapeHtml(companyName));
      out.write("\" style=\"width: 200px;\" class=\"form-autocomplete\" type=\"text\"> \n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t <input id=\"cmpCode\" name=\"cmpCode\" value=\"\" type=\"hidden\">\n\n\t\t\t\t\t\t\t                 ");
  if(autocompleteCompany(pageContext)) return; 
      out.write("\n  \t\t\t\t\t\t");
 } 
      out.write("\n  \t\t\t\t\t\t<!-- Change Company : Ends -->\n\n\t\n\t\t\t\t\t\t<b>Go To : </b>&nbsp;\n\n                 <input type=\"text\" id=\"rptName\" name=\"rptName\" value=\"\" style=\"width:200px\" class=\"form-autocomplete\"/> \n                 <input type=\"hidden\" id=\"rptId\" name=\"rptId\" value=\"\"/>\n                 <input type=\"hidden\" id=\"user\" name=\"user\" value=\"");
      // These hidden fields feed the autocomplete parameters {user} and {roleid}.
      out.print(escapeHtml(user_id));
      out.write("\" />\n\t\t         <input type=\"hidden\" id=\"usertype\" name=\"user\" value=\"");
      out.print(escapeHtml(user_type));
      out.write("\" />\n\t\t         <input type=\"hidden\" id=\"roleid\" name=\"roleid\" value=\"");
      out.print(escapeHtml(roleId));
      out.write("\" />\n\t\t         <input type=\"hidden\" id=\"report_list_query_id\" name=\"report_list_query_id\" value=\"");
      // Always one of the four fixed ids chosen above; the autocomplete URLs read this field
      // through {report_list_query_id}.
      out.print(reportListQueryId);
      out.write("\" />\n\t\t\t     ");
 // ROLE users search reports by their role id and all others by their user id; the two helpers
 // differ only in that parameter.
 if( "ROLE".equalsIgnoreCase(user_type) ){ 
      out.write("         \n\t\t\t\t   ");
  if(autocompleteRoleReports(pageContext)) return; 
      out.write("\n\t\t\t     ");
} else{
      out.write("\n\t\t\t\t \t");
  if(autocompleteUserReports(pageContext)) return; 
      out.write("\n                 ");
} 
      out.write("\n              </td>\n           </tr>\n         </table> \n      </td>\n     </tr>\n     <tr>       \n       <td width=\"100%\" valign=\"top\" class=\"body-text\" colspan=\"3\">&nbsp;</td>\n     </tr> \n   </tbody>\n</table>\n<!--  Home link,Menus and Goto  : ENDS -->\n\n<!-- WebReporter Image : STARTS -->\n<!--\n   <table width=\"100%\"  border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td valign=\"top\"><img src=\"images/spaser.gif\" width=\"50\" height=\"3\"></td>\n  </tr>\n  <tr>\n    <td background=\"images/mid-bd.gif\"><img src=\"images/mid-img.jpg\" width=\"763\" height=\"220\"></td>\n  </tr>  \n</table> \n -->\n<!--  WebReporter Image : ENDS -->\n\n");
  
   // get report menu
   LinkedHashMap reportMenus = (LinkedHashMap)session.getAttribute("reportMenus");
   
   
   // totalMenus stays 0 when the session holds no map, and then no breaks are written.
   int totalMenus=0;
   if(reportMenus!=null)
	totalMenus = reportMenus.size();
   
   // one line break is added for each menu group after the first
   int totalBrkAdd = 0;
   // Repeats buildMenuItems' grouping over every entry of the map, with no 36-entry limit, to
   // count the rows the menu will take. Each extra row is placed 20 px lower, so one <br> is
   // written per row after the first. Example: 3 groups give 2 breaks.
   if(totalMenus!=0){
	   	int groupWidth = 0;
	   	int groupCount = 0;
	   	int width=0;
	    	for(int cnt=1; cnt<= reportMenus.size(); cnt++ ){
	    		// Follows the same Integer-key rule as buildMenuItems. A gap in the keys throws
	    		// here, inside the page's outer try, so the request goes to the error page.
	    		Menu menu=(Menu)reportMenus.get(cnt);	        	
	        		if ( (groupWidth > 980 || groupWidth== 0 ) && menu.getMenuLevel() <=0 ){        		
	        		// end of group
	        		
	        		groupCount++;	        		
	        		groupWidth=1;        		        		        		
	        		
	        	}	        	
	        	if( menu.getMenuLevel()<=0 ){
	        		width=menu.getMenuName().replaceAll("&nbsp;","-").length()*7;
	        		if(width < 60){
	    				width=60;
	    			}else if(width > 140){
	    				width=150;
	    			}
	    			groupWidth += width;
	        	}
	    	  }        		    		    		
	    	    	    	
		// The first group needs no break, hence the minus one.
		totalBrkAdd = groupCount  - 1;
	}
	for(int j=0;j < totalBrkAdd; j++){
   		out.write("  \n   <br>\n");
   	}
   
   
      out.write("\n  <div id=\"containerdiv\" style=\"min-height:550px;margin-right:4px;margin-left:5px;\"> </div>\n  <br>\n<!-- Footer : STARTS -->\n<table width=\"100%\"  border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t<tr class=\"footer\">\n    \t<td class=\"footertd\" style=\"width:50%;\"><span> &copy; 2013, &nbsp;&nbsp;<a href=\"http://www.acme.example\" class=\"\" target=\"_blank\">Acme Software.</a> &nbsp;&nbsp;All rights reserved. </span>\n    \t<span style=\"margin-left:50%\">");
  
	       // The message is written as it is, and nothing is written when it is null.
	       String	   loginMessage  = WebReporterUtil.getLoginMessage( request );
	       if( loginMessage != null ){
	       
      out.write("\n       \t\t\t\t\t\t");
      out.write(loginMessage);
      out.write("    \t\t\t\t\t\n       \t\t\t");
} 
      out.write("</span></td>   \n  \t</tr>\n</table>\n<!-- Footer : ENDS -->\n<script>\nvar jq=jQuery.noConflict()\njq('document').ready(function(){\n\tjq('.popup-modal').magnificPopup({\n\t\ttype: 'inline',\n\t\tpreloader: false,\n\t\tfocus: '#old_password',\n\t\tmodal: true\n\t});\n\tjq(document).on('click', '.popup-modal-dismiss', function (e) {\n\t\te.preventDefault();\n\t\tjq.magnificPopup.close();\n\t});\n    jq(document).on('click', '.closebtn', function (e) {\n        jq('input:text').val(\"\");\n        jq('input:password').val(\"\");\n        jq(\"#msgdiv\").html(\"\");\n        e.preventDefault();\n        jq.magnificPopup.close();\n    });\n    ");
 // getOTPstatus ticks the #earnsmart checkbox, which exists only when CUST_CODE is also in the
 // session.
 if( "DE".equalsIgnoreCase(InitWebReporterServlet.base_product)){
      out.write("\n    getOTPstatus();\n    ");
} 
      // send checks that both passwords are filled and that the retyped one matches, posts the
      // change, and on success logs the user out through logout.do. setOTPstatus posts the
      // checkbox state. Both requests are synchronous.
      out.write("\n});\ndocument.onkeydown = function(evt) {\n    evt = evt || window.event;\n    if (evt.keyCode == 27) {\n        // alert(\"Escape\");\n        jq( \".closebtn\" ).trigger( \"click\" );\n    }\n};\n/* document.getElementById(\"changePassword\").onkeydown = function clickSubmit(evt){\n\tevt = evt || window.event;\n    if (evt.keyCode == 13) {\n    \tsend();\n    }\n}; */\nfunction getOTPstatus() {\n\tvar jsonresponse=jq.ajax({\n        beforeSend: function(req) {\n            req.setRequestHeader(\"Accept\", \"application/json\");\n        },\n        contentType: 'application/json',\n        url:\"webreporter/changepassword/getotpstatus\",\n        datatype:\"json\",\n        type:\"GET\",\n        async:false\n    }).responseText;\n    var obj=jq.parseJSON(jsonresponse);\n    var msg=obj.message;\n    var status=obj.status;\n    if(status==\"success\"){\n    \tif(msg==\"true\") {\n    \t\tdocument.getElementById(\"earnsmart\").checked = true;\n    \t}\n    }\n}\nfunction setOTPstatus() {\n\tvar ele = document.getElementById(\"earnsmart\");\n\t var jsonresponse=jq.ajax({\n         beforeSend: function(req) {\n");
      out.write("             req.setRequestHeader(\"Accept\", \"application/json\");\n         },\n         contentType: 'text/plain',\n         url:\"webreporter/changepassword/setotpstatus\",\n         type:\"POST\",\n         data:JSON.stringify(ele.checked),\n         async:false\n     }).responseText;\n\t alert('OTP status updated successfully');\n}\nfunction send(){\n        if(jq(\"#old_password\").val().trim().length<1) {\n            jq(\"#msgdiv\").html(\"Please enter the old password\");\n            jq(\"#old_password\").focus();\n            return;\n        }\n        if(jq(\"#new_password\").val().trim().length<1) {\n            jq(\"#msgdiv\").html(\"Please enter the new password\");\n            jq(\"#new_password\").focus();\n            return;\n        }\n        if (jq(\"#new_password\").val().trim()!==jq(\"#confirm_password\").val().trim()) {\n            jq(\"#msgdiv\").html(\"Please re-enter the new password correctly\");\n            jq(\"#confirm_password\").focus();\n            return;\n        };\n        var data = { \"oldPassword\" : jq(\"#old_password\").val().trim(), \"newPassword\" : jq(\"#new_password\").val().trim() };\n");
      out.write("        var jsonresponse=jq.ajax({\n            beforeSend: function(req) {\n                req.setRequestHeader(\"Accept\", \"application/json\");\n            },\n            contentType: 'application/json',\n            url:\"webreporter/changepassword\",\n            datatype:\"json\",\n            type:\"POST\",\n            data:JSON.stringify(data),\n            async:false\n        }).responseText;\n        var obj=jq.parseJSON(jsonresponse);\n        var msg=obj.message;\n        var status=obj.status;\n        if(status==\"success\"){\n            jq(\"#msgdiv\").css(\"color\",\"green\");\n            jq(\"#msgdiv\").html(obj.message);\n            alert(obj.message+'.\\nYou will be automatically logged out');\n            window.location=\"/WebReporter/logout.do\";\n        }else{\n            jq(\"#msgdiv\").css(\"color\",\"red\");\n            jq(\"#msgdiv\").html(obj.message);\n        }\n    }\n</script>\n<style type=\"text/css\">\n#msgdiv{\ncolor:red;\nfont-family:helvetica;\nfont-size:14px;\n}\n</style>\n<script type=\"text/javascript\">\nBLANK_IMAGE = 'images/spaser.gif';\n");
      out.write("var NOSTYLE = {\n\tborder:0,\n\tshadow:0,\n\tcolor:{\n\t\tborder:\"\",\n\t\tshadow:\"\",\n\t\tbgON:\"\",\n\t\tbgOVER:\"\"\n\t},\n\tcss:{\n\t\tON:\"\",\n\t\tOVER:\"\"\n\t}\n};\nvar STYLE = {\n\tborder:1,\t\t\t// item's border width, pixels; zero means \"none\"\n\tshadow:2,\t\t\t// item's shadow size, pixels; zero means \"none\"\n\tcolor:{\n\t\tborder:\"#666666\",\t// color of the item border, if any\n\t\tshadow:\"#DBD8D1\",\t// color of the item shadow, if any\n\t\tbgON:\"#EFF3FA\",\t\t// background color for the items\n\t\tbgOVER:\"white\"\t// background color for the item which is under mouse right now\n\t},\n\tcss:{\n\t\tON:\"clsCMOn\",\t\t// CSS class for items\n\t\tOVER:\"clsCMOver\"\t// CSS class  for item which is under mouse\n\t}\n};\nvar Level1STYLE = {\n\tborder:0,\t\t\t// item's border width, pixels; zero means \"none\"\n\tshadow:0,\t\t\t// item's shadow size, pixels; zero means \"none\"\n\tcolor:{\n//\t\tborder:\"#666666\",\t// color of the item border, if any\n//\t\tshadow:\"#DBD8D1\",\t// color of the item shadow, if any\n//\t\tbgON:\"white\",\t\t// background color for the items\n//\t\tbgOVER:\"white\"\t// background color for the item which is under mouse right now\n");
      out.write("\t},\n\tcss:{\n\t\tON:\"clsCMOnImaged\",\t\t// CSS class for items\n\t\tOVER:\"clsCMOverImaged\"\t// CSS class  for item which is under mouse\n\t}\n};\nvar Level1SELSTYLE = {\n\tborder:0,\t\t\t// item's border width, pixels; zero means \"none\"\n\tshadow:0,\t\t\t// item's shadow size, pixels; zero means \"none\"\n\tcolor:{\n//\t\tborder:\"#666666\",\t// color of the item border, if any\n//\t\tshadow:\"#DBD8D1\",\t// color of the item shadow, if any\n//\t\tbgON:\"white\",\t\t// background color for the items\n//\t\tbgOVER:\"white\"\t// background color for the item which is under mouse right now\n\t},\n\tcss:{\n\t\tON:\"clsCMOverImaged\",\t\t// CSS class for items\n\t\tOVER:\"clsCMOverImaged\"\t// CSS class  for item which is under mouse\n\t}\n};\nvar Level2STYLE = {\n\tborder:1,\t\t\t// item's border width, pixels; zero means \"none\"\n\tshadow:2,\t\t\t// item's shadow size, pixels; zero means \"none\"\n\tcolor:{\n//\t\tborder:\"#666666\",\t// color of the item border, if any\n\t\tshadow:\"#DBD8D1\",\t// color of the item shadow, if any\n\t\tbgON:\"#EFF3FA\",\t\t// background color for the items\n\t\tbgOVER:\"white\"\t// background color for the item which is under mouse right now\n");
      out.write("\t},\n\tcss:{\n\t\tON:\"clsCMOn\",\t\t// CSS class for items\n\t\tOVER:\"clsCMOver\"\t// CSS class  for item which is under mouse\n\t}\n};\nvar Level2SubMenuSTYLE = {\n\tborder:1,\t\t\t// item's border width, pixels; zero means \"none\"\n\tshadow:2,\t\t\t// item's shadow size, pixels; zero means \"none\"\n\tcolor:{\n//\t\tborder:\"#666666\",\t// color of the item border, if any\n\t\tshadow:\"#DBD8D1\",\t// color of the item shadow, if any\n\t\tbgON:\"#EFF3FA\",\t\t// background color for the items\n\t\tbgOVER:\"white\"\t// background color for the item which is under mouse right now\n\t},\n\tcss:{\n\t\tON:\"clsCMOnSubmenu\",\t\t// CSS class for items\n\t\tOVER:\"clsCMOverSubmenu\"\t// CSS class  for item which is under mouse\n\t}\n};\nvar Level3STYLE = {\n\tborder:1,\t\t\t// item's border width, pixels; zero means \"none\"\n\tshadow:2,\t\t\t// item's shadow size, pixels; zero means \"none\"\n\tcolor:{\n//\t\tborder:\"#666666\",\t// color of the item border, if any\n\t\tshadow:\"#DBD8D1\",\t// color of the item shadow, if any\n\t\tbgON:\"#E4F0FA\",\t\t// background color for the items\n\t\tbgOVER:\"white\"\t// background color for the item which is under mouse right now\n");
      out.write("\t},\n\tcss:{\n\t\tON:\"clsCMOn\",\t\t// CSS class for items\n\t\tOVER:\"clsCMOver\"\t// CSS class  for item which is under mouse\n\t}\n};\n");
 // Must be cleared before the build, because the field keeps its value from the previous request.
 // Every request shares the page's fields, so the build and its group count are taken under the
 // page's lock.
 String menuItems;
 int menuGroups;
 synchronized(this){
 menuGroupCount=0;
      // The appended "];" closes the last array that buildMenuItems leaves open. With no menu map
      // the builder is empty, so only "];" is written and menuGroupCount stays 0, which creates no
      // menus.
      menuItems = buildMenuItems(reportMenus,1).toString()+"];";
 menuGroups=menuGroupCount;
 }
      out.print( menuItems );
// Creates one COOLjsMenu per array, from the highest number down to 1; menu i takes the name
// "menu"+i and the array MENU_ITEMS of the same number.
for(int i=menuGroups;i>0;i--){
      out.write("\n\tvar m");
      out.print(i);
      out.write(" = new COOLjsMenu(\"menu");
      out.print(i);
      out.write("\",MENU_ITEMS");
      out.print(i);
      out.write(");\n\t");
}
      // showpage replaces the content of containerdiv with an iframe for the given URL.
      // resizeIframeHeight sets its height to the body height plus 40 px, never below 520 px. On
      // load, indexDashboard.do is shown and the current company fields are remembered for
      // getStatus.
      out.write("\n</script>\n<script>\nfunction showpage(pageurl){\n\tvar html = \"<iframe name='iframe' width='100%;' id='iframe_30' src='\"+pageurl+\"' onload='resizeIframeHeight(this);' onresize='resizeIframeHeight(this);' scrolling='auto' frameborder='0'></iframe>\"\n\tdocument.getElementById('containerdiv').innerHTML=html;\n}\nfunction resizeIframeHeight(iframe){\n\t\t\t\tif(iframe){\n\t\t\t\t\t\t\t\tvar newh = getHeight(iframe.contentWindow.document.body)+40;\n\t\t\t\t\t\t\t\tif (newh < 520){\n\t\t\t\t\t\t\t\t\t\t\t\tnewh=520;\n\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\tiframe.style.height=newh+\"px\";\n\t\t\t\t\t\t\t\tiframe.style.display=\"block\";\t\n\t\t\t\t}\n}\nfunction getHeight(iframe){\n\tif(!iframe){\n\t\tiframe=document.body\n\t}\n\treturn iframe.scrollHeight>iframe.offsetHeight?iframe.scrollHeight:iframe.offsetHeight\n}\nfunction onloadMethod(){\n\tshowpage(\"indexDashboard.do\");\n\tpreCmpName = $F('cmpName');\t\t\n\tpreCmpCode = $F('cmpCode');\t\n}\n</script>\n</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException ends the page without output. For other errors the unsent buffer is
      // discarded, or flushed if the response is already committed, before the error page takes
      // over.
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
        // Without a page context, the error is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Always returns the page context to the factory, including after a helper made _jspService
      // return early.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // html:rewrite, returns true when the page has to be skipped
  private boolean rewriteAjaxCss(PageContext _jspx_page_context) throws java.lang.Throwable {
    // Writes the context-relative URL of /css/ajax.css through html:rewrite. The handler is taken
    // from rewriteTagPool and given back in the finally block even when the tag throws.
    RewriteTag rewriteTag = (RewriteTag) rewriteTagPool.get(RewriteTag.class);
    try {
      // No parent, because the tag is not nested inside another tag.
      rewriteTag.setPageContext(_jspx_page_context);
      rewriteTag.setParent(null);
      rewriteTag.setPage("/css/ajax.css");
      rewriteTag.doStartTag();
      // Any answer other than SKIP_PAGE lets the page go on.
      if (rewriteTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      rewriteTagPool.reuse(rewriteTag);
    }
    return true;
  }

  /**
   * Follows the same rewrite pattern for the blue calendar stylesheet.
   */
  private boolean rewriteCalendarCss(PageContext _jspx_page_context) throws java.lang.Throwable {
    RewriteTag rewriteTag = (RewriteTag) rewriteTagPool.get(RewriteTag.class);
    try {
      rewriteTag.setPageContext(_jspx_page_context);
      rewriteTag.setParent(null);
      rewriteTag.setPage("/css/aqua/calendar-blue.css");
      rewriteTag.doStartTag();
      if (rewriteTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      rewriteTagPool.reuse(rewriteTag);
    }
    return true;
  }

  /**
   * Rewrites /js/prototype.js; it runs only inside the once-per-request guard in _jspService.
   */
  private boolean rewritePrototypeJs(PageContext _jspx_page_context) throws java.lang.Throwable {
    RewriteTag rewriteTag = (RewriteTag) rewriteTagPool.get(RewriteTag.class);
    try {
      rewriteTag.setPageContext(_jspx_page_context);
      rewriteTag.setParent(null);
      rewriteTag.setPage("/js/prototype.js");
      rewriteTag.doStartTag();
      if (rewriteTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      rewriteTagPool.reuse(rewriteTag);
    }
    return true;
  }

  /**
   * Rewrites the ajaxtags script, which _jspService writes right after prototype.js inside the
   * same guard.
   */
  private boolean rewriteAjaxtagsJs(PageContext _jspx_page_context) throws java.lang.Throwable {
    RewriteTag rewriteTag = (RewriteTag) rewriteTagPool.get(RewriteTag.class);
    try {
      rewriteTag.setPageContext(_jspx_page_context);
      rewriteTag.setParent(null);
      rewriteTag.setPage("/js/ajaxtags-1.1.js");
      rewriteTag.doStartTag();
      if (rewriteTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      rewriteTagPool.reuse(rewriteTag);
    }
    return true;
  }

  /**
   * Follows the same rewrite pattern for /js/commonutil.js.
   */
  private boolean rewriteCommonUtilJs(PageContext _jspx_page_context) throws java.lang.Throwable {
    RewriteTag rewriteTag = (RewriteTag) rewriteTagPool.get(RewriteTag.class);
    try {
      rewriteTag.setPageContext(_jspx_page_context);
      rewriteTag.setParent(null);
      rewriteTag.setPage("/js/commonutil.js");
      rewriteTag.doStartTag();
      if (rewriteTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      rewriteTagPool.reuse(rewriteTag);
    }
    return true;
  }

  /**
   * Follows the same rewrite pattern for /js/ajaxtree.js.
   */
  private boolean rewriteAjaxTreeJs(PageContext _jspx_page_context) throws java.lang.Throwable {
    RewriteTag rewriteTag = (RewriteTag) rewriteTagPool.get(RewriteTag.class);
    try {
      rewriteTag.setPageContext(_jspx_page_context);
      rewriteTag.setParent(null);
      rewriteTag.setPage("/js/ajaxtree.js");
      rewriteTag.doStartTag();
      if (rewriteTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      rewriteTagPool.reuse(rewriteTag);
    }
    return true;
  }

  /**
   * Follows the same rewrite pattern for /js/popup.js.
   */
  private boolean rewritePopupJs(PageContext _jspx_page_context) throws java.lang.Throwable {
    RewriteTag rewriteTag = (RewriteTag) rewriteTagPool.get(RewriteTag.class);
    try {
      rewriteTag.setPageContext(_jspx_page_context);
      rewriteTag.setParent(null);
      rewriteTag.setPage("/js/popup.js");
      rewriteTag.doStartTag();
      if (rewriteTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      rewriteTagPool.reuse(rewriteTag);
    }
    return true;
  }

  /**
   * Follows the same rewrite pattern for the main stylesheet /css/aqua/style.css.
   */
  private boolean rewriteStyleCss(PageContext _jspx_page_context) throws java.lang.Throwable {
    RewriteTag rewriteTag = (RewriteTag) rewriteTagPool.get(RewriteTag.class);
    try {
      rewriteTag.setPageContext(_jspx_page_context);
      rewriteTag.setParent(null);
      rewriteTag.setPage("/css/aqua/style.css");
      rewriteTag.doStartTag();
      if (rewriteTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      rewriteTagPool.reuse(rewriteTag);
    }
    return true;
  }

  //  bean:message
  private boolean messageBuildVersion(PageContext _jspx_page_context) throws java.lang.Throwable {
    // Prints the resource message for key build.version from the default resources, using a
    // handler from messageTagPool.
    MessageTag messageTag = (MessageTag) messageTagPool.get(MessageTag.class);
    try {
      messageTag.setPageContext(_jspx_page_context);
      messageTag.setParent(null);
      messageTag.setKey("build.version");
      messageTag.doStartTag();
      if (messageTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      messageTagPool.reuse(messageTag);
    }
    return true;
  }

  /**
   * Prints build.datetime from the "build" bundle. Its handler comes from bundleMessageTagPool and
   * must be returned to that same pool.
   */
  private boolean messageBuildDateTime(PageContext _jspx_page_context) throws java.lang.Throwable {
    MessageTag messageTag = (MessageTag) bundleMessageTagPool.get(MessageTag.class);
    try {
      messageTag.setPageContext(_jspx_page_context);
      messageTag.setParent(null);
      messageTag.setBundle("build");
      messageTag.setKey("build.datetime");
      messageTag.doStartTag();
      if (messageTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      bundleMessageTagPool.reuse(messageTag);
    }
    return true;
  }

  /**
   * Company autocomplete: after at least one character typed in cmpName, it queries
   * commonAjaxServlet.view with ajaxid get_company, with {cmpName} replaced by the field's value.
   * The picked code goes to cmpCode, and setSelectedValue then posts the choice.
   */
  private boolean autocompleteCompany(PageContext _jspx_page_context) throws java.lang.Throwable {
    //  ajax:autocomplete
    AjaxAutocompleteTag autocompleteTag = (AjaxAutocompleteTag) autocompleteTagPool.get(AjaxAutocompleteTag.class);
    try {
      autocompleteTag.setPageContext(_jspx_page_context);
      autocompleteTag.setParent(null);
      autocompleteTag.setSource("cmpName");
      autocompleteTag.setTarget("cmpCode");
      autocompleteTag.setBaseUrl("${pageContext.request.contextPath}/commonAjaxServlet.view?ajaxid=get_company");
      autocompleteTag.setClassName("autocomplete");
      autocompleteTag.setParameters("cmpName={cmpName}");
      autocompleteTag.setProgressStyle("throbbing");
      autocompleteTag.setPostFunction("setSelectedValue");
      autocompleteTag.setMinimumCharacters("1");
      autocompleteTag.doStartTag();
      if (autocompleteTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      autocompleteTagPool.reuse(autocompleteTag);
    }
    return true;
  }

  /**
   * Report autocomplete for ROLE users: the ajaxid comes from the report_list_query_id field and
   * the id from the roleid field. Picking a report runs openTo, which opens it.
   */
  private boolean autocompleteRoleReports(PageContext _jspx_page_context) throws java.lang.Throwable {
    //  ajax:autocomplete
    AjaxAutocompleteTag autocompleteTag = (AjaxAutocompleteTag) autocompleteTagPool.get(AjaxAutocompleteTag.class);
    try {
      autocompleteTag.setPageContext(_jspx_page_context);
      autocompleteTag.setParent(null);
      autocompleteTag.setSource("rptName");
      autocompleteTag.setTarget("rptId");
      autocompleteTag.setBaseUrl("${pageContext.request.contextPath}/commonAjaxServlet.view?ajaxid={report_list_query_id}");
      autocompleteTag.setClassName("autocomplete");
      autocompleteTag.setParameters("rptName={rptName},id={roleid}");
      autocompleteTag.setProgressStyle("throbbing");
      autocompleteTag.setPostFunction("openTo");
      autocompleteTag.setMinimumCharacters("1");
      autocompleteTag.doStartTag();
      if (autocompleteTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      autocompleteTagPool.reuse(autocompleteTag);
    }
    return true;
  }

  /**
   * Report autocomplete for all other users. It is the same as the ROLE version except that the id
   * comes from the user field holding the user id.
   */
  private boolean autocompleteUserReports(PageContext _jspx_page_context) throws java.lang.Throwable {
    //  ajax:autocomplete
    AjaxAutocompleteTag autocompleteTag = (AjaxAutocompleteTag) autocompleteTagPool.get(AjaxAutocompleteTag.class);
    try {
      autocompleteTag.setPageContext(_jspx_page_context);
      autocompleteTag.setParent(null);
      autocompleteTag.setSource("rptName");
      autocompleteTag.setTarget("rptId");
      autocompleteTag.setBaseUrl("${pageContext.request.contextPath}/commonAjaxServlet.view?ajaxid={report_list_query_id}");
      autocompleteTag.setClassName("autocomplete");
      autocompleteTag.setParameters("rptName={rptName},id={user}");
      autocompleteTag.setProgressStyle("throbbing");
      autocompleteTag.setPostFunction("openTo");
      autocompleteTag.setMinimumCharacters("1");
      autocompleteTag.doStartTag();
      if (autocompleteTag.doEndTag() != javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return false;
      }
    } finally {
      autocompleteTagPool.reuse(autocompleteTag);
    }
    return true;
  }
}
