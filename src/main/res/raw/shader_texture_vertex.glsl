// Placeholder: no job of the application loads the texture shader.
