/*
 * Turns a YAML resource into a Spring property source: YamlPropertiesFactoryBean flattens the file
 * into Properties, which are then wrapped in a PropertiesPropertySource.
 */
package com.renvazo.core.yaml;

import java.io.IOException;
import java.util.Properties;

import org.springframework.beans.factory.config.YamlPropertiesFactoryBean;
import org.springframework.core.env.PropertiesPropertySource;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.support.EncodedResource;
import org.springframework.core.io.support.PropertySourceFactory;

/**
 * Lets @PropertySource load a YAML file, such as swagger-docs.yml.
 */
public class YamlPropertySourceFactory implements PropertySourceFactory {

	@Override
	public PropertySource<?> createPropertySource(String name, EncodedResource resource) throws IOException {
		YamlPropertiesFactoryBean factory = new YamlPropertiesFactoryBean();
		factory.setResources(resource.getResource());
		Properties properties = factory.getObject();
		// When @PropertySource gives no name, the resource's file name names the source instead.
		String sourceName = name != null ? name : resource.getResource().getFilename();
		return new PropertiesPropertySource(sourceName, properties);
	}
}
