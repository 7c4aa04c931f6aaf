/*
 * Subclass of JCommonService that adds no members or overrides.
 */
package com.solvelia.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {


}
