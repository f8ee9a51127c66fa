package com.dorneria.unobstructed;

import static org.junit.Assert.assertEquals;

import net.minecraft.resources.Identifier;
import org.junit.Test;

public class UnobstructedTest {
	@Test
	public void idIsInTheModsNamespace() {
		assertEquals(new Identifier("unobstructed", "foo"), Unobstructed.id("foo"));
	}
}
