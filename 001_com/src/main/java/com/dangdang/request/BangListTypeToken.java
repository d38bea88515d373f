/*
 * Gson TypeToken capturing ArrayList<BangSecItemEntity> as a generic type; it also keeps a
 * reference to its BangListRequest owner.
 */
package com.dangdang.request;

import com.dangdang.model.BangSecItemEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class BangListTypeToken extends TypeToken<ArrayList<BangSecItemEntity>>
{

	final BangListRequest owner;

	BangListTypeToken(BangListRequest bangListrequest)
	{
		super();
		owner = bangListrequest;
	}
}
